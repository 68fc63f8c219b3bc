/*
 * Response body holding one required string read from the exchanged_url key.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostPointPrizesResponse(
    @Json(name = "exchanged_url") val exchangedUrl: String
)
