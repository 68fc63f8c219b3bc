/*
 * Pairs an address string with a language value, both required, read from and written to JSON by
 * its generated adapter.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VtsSpotDetailAddress(
    @Json(name = "address") val address: String,
    @Json(name = "language") val language: String,
)
