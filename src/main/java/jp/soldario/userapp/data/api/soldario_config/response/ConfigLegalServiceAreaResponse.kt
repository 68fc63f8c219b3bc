/*
 * Holds the updated_at string of the legal service area config as updatedAt.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigLegalServiceAreaResponse(
    @Json(name = "updated_at")
    val updatedAt: String
)
