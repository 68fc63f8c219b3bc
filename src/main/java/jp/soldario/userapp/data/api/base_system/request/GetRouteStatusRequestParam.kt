/*
 * Describes the request payload for a route status query: one object whose only key,
 * "GetRouteStatus", wraps a Body. The Body holds the app key, a departure point, a list of indexed
 * destinations, a pickup time and two integer flags. The adapter classes in this package turn each
 * of these three types to and from JSON.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

@JsonClass(generateAdapter = true)
data class GetRouteStatusRequestParam(
    @Json(name = "GetRouteStatus")
    val body: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey") val appKey: AppKey,
        @Json(name = "departurePoint") val departurePoint: Point,
        @Json(name = "destinations") val destinations: List<Destination>,
        @Json(name = "pickupDate") val pickupDate: BaseSystemDateTimeString,
        @Json(name = "useTollRoad") val useTollRoad: Int,
        @Json(name = "useDiscount") val useDiscount: Int
    )

    @JsonClass(generateAdapter = true)
    data class Destination(
        @Json(name = "index") val index: Int,
        @Json(name = "destinationPoint") val destinationPoint: Point
    )
}
