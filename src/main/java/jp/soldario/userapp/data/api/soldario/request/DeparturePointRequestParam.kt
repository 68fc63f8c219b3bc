/*
 * Describes a departure point sent as JSON: coordinates, area section, address and an optional
 * pickup location.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeparturePointRequestParam(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "area_section_id") val areaSectionId: Int,
    @Json(name = "address") val address: String,
    @Json(name = "pickup_location") val pickupLocation: String?
)
