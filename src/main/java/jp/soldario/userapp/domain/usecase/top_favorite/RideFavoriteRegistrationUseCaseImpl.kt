/*
 * Saves a favorite place by first fixing its display name, then registering it with the remote
 * API. It then stores the place locally under the location id the API returns.
 */
package jp.soldario.userapp.domain.usecase.top_favorite

import android.content.Context
import app.datasource.FavoritePlaceSource
import app.di2.ResourceIds
import app.favorite.FavoritePlaceStore
import api2.AddFavoriteLocationApiRepository
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

class RideFavoriteRegistrationUseCaseImpl(
    private val context: Context,
    private val favoritePlaceDbRepository: FavoritePlaceSource,
    private val addFavoriteLocationApiRepository: AddFavoriteLocationApiRepository,
) : FavoritePlaceStore {

    override suspend fun saveFavorite(place: FavoritePlace) {
        // Home and office get localized resource strings, while FAVORITES keeps its Japanese name.
        // The when expression has to cover every kind.
        val placeName = when(place.kind) {
            FavoritePlaceKind.MY_HOME -> {
                context.getString(ResourceIds.myHome)
            }
            FavoritePlaceKind.MY_OFFICE -> {
                context.getString(ResourceIds.myOffice)
            }
            FavoritePlaceKind.FAVORITES -> {
                place.name.ja.toString()
            }
        }
        // The same text is used for both the ja and en names.
        val favoritePlace = place.copy(
            name = DisplayNames(ja = placeName, en = placeName)
        )
        // The API call runs before the local insert so the stored row carries the server's
        // locationId. If this call throws, nothing is written locally.
        val response =  addFavoriteLocationApiRepository.addFavoriteLocation(favoritePlace)
        val favoritePlaceId = favoritePlace.copy(id = response.locationId)
        // id assign
        favoritePlaceDbRepository.addFavorite(favoritePlaceId)

    }
}
