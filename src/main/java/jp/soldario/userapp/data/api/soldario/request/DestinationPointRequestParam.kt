/*
 * Holds a destination's coordinates, area section id and address, each required, mapped to
 * snake_case JSON keys for Moshi.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DestinationPointRequestParam(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lon")
    val lon: Double,
    @Json(name = "area_section_id")
    val areaSectionId: Int,
    @Json(name = "address")
    val address: String,
)
