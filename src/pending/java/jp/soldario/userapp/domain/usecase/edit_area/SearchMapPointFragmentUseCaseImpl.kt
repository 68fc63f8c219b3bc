package jp.soldario.userapp.domain.usecase.edit_area

import com.google.android.gms.maps.model.LatLng
import places.SuggestedPlaces as Result2
import app.datasource.FavoritePlaceSource
import app.datasource.SuggestPlaceDbRepository
import app.data.repository.SearchMapPointUseCase

class SearchMapPointFragmentUseCaseImpl(
    private val suggestPlaceDbRepository: SuggestPlaceDbRepository,
    private val favoritePlaceDbRepository: FavoritePlaceSource,
) : SearchMapPointUseCase {

    override fun observeFavoritePlaces() = favoritePlaceDbRepository.observeFavorites()

    /**
     * Suggestions near the target are wrapped in Result2 for the caller.
     */
    override suspend fun findSuggestedPlaces(target: LatLng) =
        Result2(suggestPlaceDbRepository.findSuggestions(target))

    /**
     * No limit is passed here, unlike searchFavoritePlaces, so the source's own default count
     * applies.
     */
    override suspend fun loadNearbyFavoritePlaces(latitude: Double, longitude: Double) =
        favoritePlaceDbRepository.findNearestEntity(latitude, longitude)
}
