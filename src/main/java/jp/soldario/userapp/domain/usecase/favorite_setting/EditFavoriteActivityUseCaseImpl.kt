/*
 * Keeps the user's favorite places in step across a remote API, a local store and a shortcut
 * repository. Adding sends the place to the API first, then saves it locally with the server's
 * locationId. Removing deletes it remotely, locally, then from shortcuts, on the IO dispatcher.
 * Updating sends the change remotely before saving it locally through addFavorite.
 */
package jp.soldario.userapp.domain.usecase.favorite_setting

import android.content.Context
import api2.AddFavoriteLocationApiRepository
import api2.FavoritePlaceUpdateApi as DeleteFavoriteLocationApiRepository
import api2.FavoritePlaceApi as UpdateFavoriteLocationApiRepository
import app.datasource.FavoritePlaceSource
import jp.soldario.userapp.data.repository.FavoritePlaceRepository
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.ResourceIds
import favorite.FavoritePlaceUseCase

class EditFavoriteActivityUseCaseImpl(

    private val appContext: Context,
    private val favoritePlaceDbRepository: FavoritePlaceSource,
    private val addFavoriteLocationApiRepository: AddFavoriteLocationApiRepository,
    private val updateFavoriteLocationApiRepository: UpdateFavoriteLocationApiRepository,
    private val deleteFavoriteLocationApiRepository: DeleteFavoriteLocationApiRepository,
    private val shortCutRepository: FavoritePlaceRepository
) : FavoritePlaceUseCase {

   override suspend fun addFavorite(place: FavoritePlace) {
        // Registers the place on the server first, then stores it locally with the id the server assigned
        place.run {
            // Home and office entries always take a localized resource string; only FAVORITES
            // keeps its own Japanese name.
            val reName = when(kind) {
                FavoritePlaceKind.MY_HOME ->  appContext.getString(ResourceIds.myHome)
                FavoritePlaceKind.MY_OFFICE ->  appContext.getString(ResourceIds.myOffice)
                FavoritePlaceKind.FAVORITES ->  name.ja.toString()
            }
            // Both DisplayNames slots get the same text.
            copy(name = DisplayNames(reName, reName))
        }.let { localPlace ->
            addFavoriteLocationApiRepository.addFavoriteLocation(localPlace).let {
                // If the API call throws, the chain stops and nothing is stored locally.
                localPlace.copy(id = it.locationId)
            }
        }.let {
            favoritePlaceDbRepository.addFavorite(it)
        }
    }

   override suspend fun removeFavorite(place: FavoritePlace) {
        // The steps run in order, so a failure skips the later deletions.
        withContext(Dispatchers.IO) {
            deleteFavoriteLocationApiRepository.deleteFavoriteLocation(place)
            favoritePlaceDbRepository.removeFavorite(place)
            shortCutRepository.deleteBy(place)
        }
    }

   override suspend fun updateFavorite(place: FavoritePlace) {
        // The API result is unused; run only makes the local save wait for the remote call.
        updateFavoriteLocationApiRepository.updateFavoriteLocation(place).run {
            favoritePlaceDbRepository.addFavorite(place)
        }
    }

}
