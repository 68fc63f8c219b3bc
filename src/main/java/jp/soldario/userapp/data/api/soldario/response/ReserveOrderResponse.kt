/*
 * Holds one reservation order decoded from the API's JSON, with each snake_case key mapped to a
 * property by its @Json name. Moshi fills the whole object in one pass, using nested response,
 * payment, discount and car-type types for the object and list fields. Non-null properties such as
 * the IDs, fees, payment fields and message key must be present in the JSON, while nullable ones
 * may be absent or null.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.ReservePayment
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.SubscriptionDiscount

/**
 * The generated adapter throws a JsonDataException when a non-null property is missing or null.
 * None of the properties has a default value, so any absent nullable key decodes to null.
 */
@JsonClass(generateAdapter = true)
data class ReserveOrderResponse(
    @Json(name = "reserve_order_id") val reserveOrderId: Long,
    @Json(name = "reserve_no") val reserveNo: String,
    @Json(name = "order_no") val orderNo: String?,
    @Json(name = "reserve_datetime") val reserveDatetime: String,
    @Json(name = "departure_point") val departurePointResponse: DeparturePointResponse,
    @Json(name = "destination_point") val destinationPointResponse: DestinationPointResponse?,
    @Json(name = "company_code_list") val companyCodeList: List<String>,
    @Json(name = "reserve_type_id") val reserveTypeId: Long,
    @Json(name = "system_fee") val systemFee: Int,
    @Json(name = "coupon_reserve_discount_fee") val couponReserveDiscountFee: Int?,
    @Json(name = "coupon_history_id") val couponHistoryId: Long?,
    @Json(name = "user_subscription_id_list") val userSubscriptionIdList: List<Long>?,
    @Json(name = "subscription_discount_list") val subscriptionDiscountList: List<SubscriptionDiscount>?,
    @Json(name = "payment_type") val paymentType: String,
    @Json(name = "payment_status") val paymentStatus: String,
    @Json(name = "encrypted_payment_value") val encryptedPaymentValue: String,
    @Json(name = "reserve_status") val reserveStatus: String?,
    @Json(name = "reserve_payment_list") val reservePaymentList: List<ReservePayment>?,
    @Json(name = "message_key") val messageKey: String,
    @Json(name = "car_type_list") val carTypeCodes: List<CarTypeCode>?
)
