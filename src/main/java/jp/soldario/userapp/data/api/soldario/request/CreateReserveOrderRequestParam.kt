/*
 * Holds the body of a reserve-order creation request as an immutable Moshi data class. Each Kotlin
 * property maps to a snake_case JSON key. CreateReserveOrderRequestParamJsonAdapter turns
 * instances into that JSON object and back.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.car.CarTypeCode

/**
 * Nullable properties may be missing or null in JSON. Every non-null property must be present with
 * a non-null value, or decoding through the adapter throws.
 */
@JsonClass(generateAdapter = true)
data class CreateReserveOrderRequestParam(
    @Json(name = "encrypted_app_key") val encryptedAppKey: String,
    @Json(name = "encrypted_refresh_token") val encryptedRefreshToken: String,
    @Json(name = "payment_type") val paymentType: String,
    @Json(name = "car_type_list") val carTypeCodes: List<CarTypeCode>?,
    @Json(name = "encrypted_payment_value") val encryptedPaymentValue: String,
    @Json(name = "encrypted_reserve_fee_id") val encryptedReserveFeeId: String,
    @Json(name = "reserve_slot_id") val reserveSlotId: Long,
    @Json(name = "reserve_datetime") val reserveDatetime: String,
    @Json(name = "departure_point") val departurePoint: DeparturePointRequestParam,
    @Json(name = "destination_point") val destinationPoint: DestinationPointRequestParam?,
    @Json(name = "company_code_list") val companyCodeList: List<String>?,
    @Json(name = "reserve_type_id") val reserveTypeId: Long,
    @Json(name = "coupon_history_id") val couponHistoryId: Long?
)
