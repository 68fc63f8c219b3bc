/*
 * Carries a destination's coordinates, area section id and address; unlike the departure point it
 * has no pickup location field.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DestinationPointResponse(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "area_section_id") val areaSectionId: Int,
    @Json(name = "address") val address: String
)
