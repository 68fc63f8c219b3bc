/*
 * Internal wrapper that puts UpdateFavoriteLocationParam under the JSON key
 * "UpdateFavoriteLocation".
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateFavoriteLocationRequestParam(
    @Json(name = "UpdateFavoriteLocation")
    val body: UpdateFavoriteLocationParam
)
