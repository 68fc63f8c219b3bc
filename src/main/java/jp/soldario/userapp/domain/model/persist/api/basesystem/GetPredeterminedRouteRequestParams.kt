/*
 * Request payload for fetching a predetermined route. Moshi writes it as an object whose only key,
 * GetPredeterminedRoute, wraps the Body, and the Body carries the app key, departure point,
 * destinations, pickup date and route type.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.PredeterminedRouteType

@JsonClass(generateAdapter = true)
data class GetPredeterminedRouteRequestParams(
        @Json(name="GetPredeterminedRoute")
        val body: Body
){
    /**
     * All five Body fields are non-null, so reading fails if any of them is absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
            @Json(name = "appKey")
            val appKey: AppKey,

            @Json(name = "departurePoint")
            val departurePoint: Point,

            @Json(name = "destinations")
            val destinations: List<Destination>,

            @Json(name = "pickupDate")
            val pickupDate: BaseSystemDateTimeString,

            @Json(name = "routeType")
            val routeType: PredeterminedRouteType

    )

}
