/*
 * Models a JSON object whose single required key, updated_at, becomes updatedAt.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EulaResponse(
    @Json(name = "updated_at")
    val updatedAt: String
)
