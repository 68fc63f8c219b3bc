/*
 * Supplies the favorite places shown on the favorite-setting screen, drawing on a local store, a
 * remote fetch and reverse geocoding. Stored places are padded with home and office placeholders,
 * and for non-Japanese resources their addresses are replaced through the location repository.
 * Fetching writes the remote result into the store first and then returns the store's contents.
 */
package jp.soldario.userapp.domain.usecase.favorite_setting

import app.binding.adapter.isJapanese
import app.core.StringResources
import app.datasource.FavoritePlaceSource
import api2.ServiceStatusApi
import java.util.Collections
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

class FavoriteSettingActivityUseCaseImpl(
    private val resources: StringResources,
    private val reverseGeoRepository: LocationRepository,
    private val getFavoriteLocationApiRepository: ServiceStatusApi,
    private val favoritePlaceDbRepository: FavoritePlaceSource,
) : FavoriteSettingActivityUseCase {
    override suspend fun isFavoriteUsageTipsRequired(): Boolean {
        // Returns true only when no stored place has a non-empty Japanese name; an empty store
        // also yields true.
        return Collections.synchronizedList(favoritePlaceDbRepository.getAll())
            .asSequence()
            .filter { it.name.ja.isNotEmpty() }
            .toList()
            .isEmpty()
    }

    override suspend fun getFavoritePlaces(): List<FavoritePlace> {
        return when {
            resources.isJapanese ->
                getLocalFavoritePlaces()
            else -> runCatching {
                // Any exception during reverse geocoding becomes null, so the padded local list is
                // returned instead.
                reverseGeoCording()
            }.getOrNull() ?: getLocalFavoritePlaces()
        }
    }

    override suspend fun fetchFavoritePlaces(): List<FavoritePlace> {
        with(getFavoriteLocationApiRepository.fetchServiceStatus()) {
            // Fetch処理は先にAPIの結果をDBにSaveする
            favoritePlaceDbRepository.saveFavorites(this)
        }
        // Fetchの処理が終わったらDBから値を取得する
        return with(favoritePlaceDbRepository.getAll()) {
            this
        }
    }

    private suspend fun getLocalFavoritePlaces(): List<FavoritePlace> =
        favoritePlaceDbRepository.getAll().toMutableList().apply {
            // Home and office entries are appended only when their kind is absent, so an empty
            // store yields exactly these two placeholders.
            val items = asSequence().map { it.kind }.toSet()
            if (!items.contains(FavoritePlaceKind.MY_HOME)) {
                add(FavoritePlace(FavoritePlaceKind.MY_HOME))
            }
            if (!items.contains(FavoritePlaceKind.MY_OFFICE)) {
                add(FavoritePlace(FavoritePlaceKind.MY_OFFICE))
            }
        }

    private suspend fun reverseGeoCording(): List<FavoritePlace> {
        return getLocalFavoritePlaces()
            .let { reverseGeoRepository.searchPlacesByLocations(it) }
            .map {
                when {
                    // Places with a reversed result and no error take its display names as their
                    // address; every other place copies its Japanese display name into the English
                    // field.
                    it.reversedPlace != null && it.error == null -> {
                        (it.place as FavoritePlace).copy(
                            address = it.reversedPlace.displayNames,
                        )
                    }
                    else -> {
                        (it.place as FavoritePlace).copy(
                            address = (it.place as FavoritePlace).displayNames
                                .copy(
                                    en = (it.place as FavoritePlace).displayNames.ja,
                                ),
                        )
                    }
                }
            }
    }
}
