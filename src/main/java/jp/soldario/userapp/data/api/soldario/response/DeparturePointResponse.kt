/*
 * Carries a departure point's coordinates, area section id and address; pickup_location is the
 * only field the JSON may omit or set to null.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeparturePointResponse(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "area_section_id") val areaSectionId: Int,
    @Json(name = "address") val address: String,
    @Json(name = "pickup_location") val pickupLocation: String?
)
