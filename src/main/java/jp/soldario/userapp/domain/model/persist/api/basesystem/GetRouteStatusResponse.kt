/*
 * Holds the route-status reply: fare components, distance and duration. Every field is required
 * except pickupFee and carTypeFee. The JSON keys routeDistance and requireTime map to differently
 * named properties.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi.RoutePath

@JsonClass(generateAdapter = true)
data class GetRouteStatusResponse(
    @Json(name = "routeId") val routeId: String,
    @Json(name = "routePath") val routePath: RoutePath,
    @Json(name = "estimateFare") val estimateFare: Int,
    @Json(name = "roadFee") val roadFee: Int,
    @Json(name = "pickupFee") val pickupFee: Int?,
    @Json(name = "carTypeFee") val carTypeFee: Int?,
    @Json(name = "routeDistance") val routeDistanceMeters: Int,
    @Json(name = "requireTime") val requireTimeMinutes: Int,
    @Json(name = "distanceDiscount") val distanceDiscount: Int
)
