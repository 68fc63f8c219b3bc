/*
 * Holds one localized name for a point use history entry, paired with its language string.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointUseHistoryName(
    @Json(name = "name") val name: String,
    @Json(name = "language") val language: String
)
