/*
 * Holds a prize name record whose three required string fields come from the JSON keys name, label
 * and language.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointPrizeName(
    @Json(name = "name")
    val name: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "language")
    val language: String
)
