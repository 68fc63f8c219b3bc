/*
 * Holds appKey and languageCode. Either key may be absent from the JSON, and the default shown
 * here then applies.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCompanyListParam(
    @Json(name = "appKey") val appKey: String = "",
    @Json(name = "languageCode") val languageCode: String = "ja"
)
