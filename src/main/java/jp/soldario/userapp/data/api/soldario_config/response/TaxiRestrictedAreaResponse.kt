/*
 * Holds the updated_at string of a taxi restricted-area response for Moshi's generated adapter.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiRestrictedAreaResponse(
    @Json(name = "updated_at")
    val updatedAt: String
)
