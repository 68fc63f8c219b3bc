/*
 * Holds a destination point's coordinates, area section id and address; unlike DeparturePoint, it
 * has no pickup location and no field may be null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DestinationPoint(
        @Json(name = "lat") val lat: Double,
        @Json(name = "lon") val lon: Double,
        @Json(name = "area_section_id") val areaSectionId: Int,
        @Json(name = "address") val address: String
)
