/*
 * Holds a departure point's coordinates, area section id, address and an optional pickup location;
 * only pickupLocation may be null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeparturePoint(
        @Json(name = "lat") val lat: Double,
        @Json(name = "lon") val lon: Double,
        @Json(name = "area_section_id") val areaSectionId: Int,
        @Json(name = "address") val address: String,
        @Json(name = "pickup_location") val pickupLocation: String?
)
