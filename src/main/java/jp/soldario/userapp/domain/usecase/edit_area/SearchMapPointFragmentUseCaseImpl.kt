/*
 * Supplies map-point search with favourite places and nearby suggestions, sending each call to one
 * of two local data sources. Suggestions are wrapped in SuggestedPlaces. The nearby-favourites
 * lookup asks for up to Int.MAX_VALUE results, so the limit does not trim the list in practice.
 */
package jp.soldario.userapp.domain.usecase.edit_area

import com.google.android.gms.maps.model.LatLng
import places.SuggestedPlaces
import app.datasource.FavoritePlaceSource
import app.datasource.SuggestPlaceDbRepository
import app.data.repository.SearchMapPointUseCase
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.util.Option

class SearchMapPointFragmentUseCaseImpl(
    private val suggestPlaceDbRepository: SuggestPlaceDbRepository,
    private val favoritePlaceDbRepository: FavoritePlaceSource,
) : SearchMapPointUseCase {

    override fun observeFavoritePlaces() = favoritePlaceDbRepository.observeFavorites()

    /**
     * Suggestions near the target are wrapped in SuggestedPlaces for the caller.
     */
    override suspend fun findSuggestedPlaces(target: LatLng) =
        SuggestedPlaces(suggestPlaceDbRepository.findByLocation(target))

    /**
     * The cast is unchecked, so at runtime only Option itself is verified, not its FavoritePlace
     * element type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadNearbyFavoritePlaces(latitude: Double, longitude: Double) =
        favoritePlaceDbRepository.findNearestEntity(latitude, longitude, Int.MAX_VALUE) as Option<FavoritePlace>
}
