package jp.soldario.userapp.data.api.soldario_config.response

import moshi.Json
import moshi.JsonClass

/**
 * Same shape as EulaResponse: one required updated_at string.
 */
@JsonClass(generateAdapter = true)
data class PpResponse(
    @Json(name = "updated_at")
    val updatedAt: String
)
