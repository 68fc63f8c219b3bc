/*
 * Wraps an AppKey and a list of UpdateFavoriteLocation objects under the keys "appKey" and
 * "locations"; the type allows an empty list.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
internal data class UpdateFavoriteLocationParam(
    @Json(name = "appKey")
    val appKey: AppKey,

    @Json(name = "locations")
    val locations: List<UpdateFavoriteLocation>,
)
