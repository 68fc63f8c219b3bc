package jp.soldario.userapp.domain.usecase.favorite_setting

import jp.soldario.userapp.domain.model.place.FavoritePlace

/**
 * The favourite-place list screen's use case (`FavoriteActivityViewModel`), as
 * `FavoriteSettingActivityUseCaseImpl` implements it: the stored places (with the home and office
 * placeholders), a fetch from the server into the store, and whether the usage tips (the list's
 * animation) are to be shown.
 */
interface FavoriteSettingActivityUseCase {
    suspend fun isFavoriteUsageTipsRequired(): Boolean

    suspend fun getFavoritePlaces(): List<FavoritePlace>

    suspend fun fetchFavoritePlaces(): List<FavoritePlace>
}
