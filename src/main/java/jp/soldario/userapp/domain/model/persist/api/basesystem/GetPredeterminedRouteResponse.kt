/*
 * Response of the predetermined route lookup, decoded by Moshi. It carries the route id and path,
 * the fares, the additional fee and discount details, the route distance and the required time.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

/**
 * routeExpireDate is the only nullable field, so it may be absent or null, and every other field
 * must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class GetPredeterminedRouteResponse(
        @Json(name = "routeId")
        val routeId: String,

        @Json(name = "routeExpireDate")
        val routeExpireDate: BaseSystemDateTimeString?,

        @Json(name = "routePath")
        val routePath: PredeterminedRoutePath,

        @Json(name = "predeterminedFare")
        val predeterminedFare: Int,

        @Json(name = "additionalFee")
        val additionalFee: AdditionalFee,

        @Json(name = "discountInfo")
        val discountInfo: DiscountInfo,

        @Json(name = "estimatedFare")
        val estimatedFare: Int,

        @Json(name = "routeDistance")
        val routeDistance: Int,

        @Json(name = "requireTime")
        val requireTime: Int
)
