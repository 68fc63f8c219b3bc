/*
 * Wraps a DeleteFavoriteLocationParam so it serializes as the value of the single JSON key
 * DeleteFavoriteLocation.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteFavoriteLocationRequestParam(
    @Json(name = "DeleteFavoriteLocation")
    val body: DeleteFavoriteLocationParam
)
