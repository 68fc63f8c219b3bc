/*
 * Describes the JSON body the app sends to request a dispatch order. The outer class is a wrapper
 * whose only job is to nest one Body object under the key "OrderDispatch". Each @Json annotation
 * fixes the key used on the wire. Moshi builds the adapters for both classes from these
 * annotations. Nullable properties may be null. Every property except webhookAddress has no
 * default and must be passed when the object is built.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Destination
import jp.soldario.userapp.domain.model.persist.api.basesystem.Memo
import jp.soldario.userapp.domain.model.persist.api.basesystem.Passenger
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.domain.model.persist.api.basesystem.RadioNo

/**
 * Renaming the Kotlin property body leaves the JSON unchanged, because the wire key comes only
 * from the "OrderDispatch" annotation.
 */
@JsonClass(generateAdapter = true)
data class OrderDispatchRequestParam(
    @Json(name = "OrderDispatch") val body: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "appKey") val appKey: AppKey,
        @Json(name = "reserveCode") val reserveCode: Int,
        @Json(name = "reserveDate") val reserveDate: BaseSystemDateTimeString?,
        @Json(name = "fixFareCode") val fixFareCode: Int,
        @Json(name = "isToFixArea") val isToFixArea: Int?,
        @Json(name = "ensureCode") val ensureCode: Int,
        @Json(name = "fareType") val fareType: Int,
        @Json(name = "checkExistOrder") val checkExistOrder: Boolean,
        @Json(name = "routeId") val routeId: String?,
        @Json(name = "departureAddress") val departureAddress: String,
        @Json(name = "departurePoint") val departurePoint: Point,
        @Json(name = "pickUpLocation") val pickUpLocation: String?,
        @Json(name = "carMemo") val carMemo: List<Memo>?,
        @Json(name = "orderMemo") val orderMemo: List<Memo>?,
        @Json(name = "pickupIsLandmark") val pickupIsLandmark: Int,
        @Json(name = "destinations") val destinations: List<Destination>,
        @Json(name = "passenger") val passenger: Passenger?,
        @Json(name = "paymentMethod") val paymentMethod: Int,
        @Json(name = "zenmedexKaiinId") val zenmedexKaiinId: String?,
        @Json(name = "applePayToken") val applePayToken: String?,
        @Json(name = "cabKaiinId") val cabKaiinId: String?,
        @Json(name = "businessPaymentId") val businessPaymentId: String?,
        @Json(name = "useTollRoad") val useTollRoad: Int,
        @Json(name = "useDiscount") val useDiscount: Int,
        @Json(name = "couponHistoryId") val couponHistoryId: Int?,
        @Json(name = "userSubscriptionId") val userSubscriptionId: Int?,
        @Json(name = "companyCodes") val companyCodes: List<CompanyCode>?, // null allow
        @Json(name = "radioNos") val radioNos: List<RadioNo>?, // null allow
        @Json(name = "carTypeSpecifyMode") val carTypeSpecifyMode: Int?,
        @Json(name = "carTypes") val carTypes: List<String>?,
        @Json(name = "carTypeSpecifyReleaseTime") val carTypeSpecifyReleaseTime: Int?,
        @Json(name = "numberCars") val numberCars: Int,
        @Json(name = "maxCars") val maxCars: Int,
        @Json(name = "languageCode") val languageCode: String,
        @Json(name = "radius") val radius: Int?,
        @Json(name = "searchTime") val searchTime: Int?,
        @Json(name = "searchRange") val searchRange: Int?,
        @Json(name = "timePerSearch") val timePerSearch: Int?,
        @Json(name = "searchRetryInterval") val searchRetryInterval: Int?,
        @Json(name = "webhookAddress") val webhookAddress: String? = null,
)}
