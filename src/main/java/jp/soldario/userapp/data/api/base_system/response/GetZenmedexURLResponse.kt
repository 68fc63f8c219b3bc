/*
 * Models a JSON object with three required string keys: "url", "merchantId" and "token".
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetZenmedexURLResponse (
    @Json(name = "url") val url: String,
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "token") val token: String,
)
