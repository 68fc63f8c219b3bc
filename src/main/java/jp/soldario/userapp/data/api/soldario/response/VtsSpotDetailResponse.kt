/*
 * Holds one spot's detail as read from a JSON object: id, coordinates, address parts and transit
 * minutes, which are required, plus route meters and minutes, which may be absent or null.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.VtsId

@JsonClass(generateAdapter = true)
data class VtsSpotDetailResponse(
    @Json(name = "vts_id") val vtsId: VtsId,
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "address") val address: List<VtsSpotDetailAddress>,
    @Json(name = "transit_minutes") val transitMinutes: Int,
    @Json(name = "route_meters") val routeMeters: Int?,
    @Json(name = "route_minutes") val routeMinutes: Int?,
)
