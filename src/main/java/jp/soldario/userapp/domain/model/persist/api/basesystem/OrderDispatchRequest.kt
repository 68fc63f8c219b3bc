/*
 * Describes the JSON payload of an order dispatch request as immutable Kotlin data classes, which
 * Moshi serializes through generated adapters. The outer class only wraps the payload, so every
 * field sits under a single "OrderDispatch" object. The nested Body holds the actual order fields.
 * Callers build a Body, wrap it and pass the wrapper on for serialization; there are no methods,
 * shared state or call order to respect.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CompanyCode

@JsonClass(generateAdapter = true)
data class OrderDispatchRequest(
    @param:Json(name = "OrderDispatch") val body: Body
) {
    /**
     * Only appKey, departurePoint, paymentMethod and languageCode are non-null with no default.
     * couponHistoryId, userSubscriptionId, radius, searchTime, searchRange, timePerSearch and
     * searchRetryInterval are nullable but also have no default, so every construction must pass
     * them explicitly, even as null. Omitted arguments take the listed defaults, for example
     * numberCars 1 with maxCars 8, checkExistOrder true and an empty destinations list.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        @param:Json(name = "appKey") val appKey: AppKey,
        @param:Json(name = "reserveCode") val reserveCode: Int = 1,
        @param:Json(name = "reserveDate") val reserveDate: BaseSystemDateTimeString? = null,
        @param:Json(name = "fixFareCode") val fixFareCode: Int = 1,
        @param:Json(name = "isToFixArea") val isToFixArea: Int? = null,
        @param:Json(name = "ensureCode") val ensureCode: Int = 1,
        @param:Json(name = "fareType") val fareType: Int = 1,
        @param:Json(name = "checkExistOrder") val checkExistOrder: Boolean = true,
        @param:Json(name = "routeId") val routeId: String? = null,
        @param:Json(name = "departureAddress") val departureAddress: String = "",
        @param:Json(name = "departurePoint") val departurePoint: Point,
        @param:Json(name = "pickUpLocation") val pickUpLocation: String? = null,
        @param:Json(name = "carMemo") val carMemo: List<Memo>? = null,
        @param:Json(name = "orderMemo") val orderMemo: List<Memo>? = null,
        @param:Json(name = "pickupIsLandmark") val pickupIsLandmark: Int = 1,
        @param:Json(name = "destinations") val destinations: List<Destination> = emptyList(),
        @param:Json(name = "passenger") val passenger: Passenger? = null,
        @param:Json(name = "paymentMethod") val paymentMethod: Int,
        @param:Json(name = "zenmedexKaiinId") val zenmedexKaiinId: String? = null,
        @param:Json(name = "applePayToken") val applePayToken: String? = null,
        @param:Json(name = "cabKaiinId") val cabKaiinId: String? = null,
        @param:Json(name = "businessPaymentId") val businessPaymentId: String? = null,
        @param:Json(name = "useTollRoad") val useTollRoad: Int = 0,
        @param:Json(name = "useDiscount") val useDiscount: Int = 0,
        @param:Json(name = "couponHistoryId") val couponHistoryId: Int?,
        @param:Json(name = "userSubscriptionId") val userSubscriptionId: Int?,
        @param:Json(name = "companyCodes") val companyCodes: List<CompanyCode>? = null,
        @param:Json(name = "radioNos") val radioNos: List<RadioNo>? = null,
        @param:Json(name = "carTypeSpecifyMode") val carTypeSpecifyMode: Int? = null,
        @param:Json(name = "carTypes") val carTypes: List<String>? = null,
        @param:Json(name = "carTypeSpecifyReleaseTime") val carTypeSpecifyReleaseTime: Int? = null,
        @param:Json(name = "numberCars") val numberCars: Int = 1,
        @param:Json(name = "maxCars") val maxCars: Int = 8,
        @param:Json(name = "languageCode") val languageCode: String,
        @param:Json(name = "radius") val radius: Int?,
        @param:Json(name = "searchTime") val searchTime: Int?,
        @param:Json(name = "searchRange") val searchRange: Int?,
        @param:Json(name = "timePerSearch") val timePerSearch: Int?,
        @param:Json(name = "searchRetryInterval") val searchRetryInterval: Int?,
        @param:Json(name = "webhookAddress") val webhookAddress: String? = null
    )
}
