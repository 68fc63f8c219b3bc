/*
 * Holds the fields sent to create a reservation order, each mapped to its snake_case JSON key by
 * @Json. Only carTypeCodes, destinationPoint, companyCodeList and couponHistoryId are nullable.
 * The other properties must always be set, including departurePoint, which has no null allowance,
 * unlike destinationPoint.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import jp.soldario.userapp.domain.model.car.CarTypeCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCreateReserveOrderRequestParam(
    @Json(name = "encrypted_app_key") val encryptedAppKey: String,
    @Json(name = "encrypted_refresh_token") val encryptedRefreshToken: String,
    @Json(name = "payment_type") val paymentType: String,
    @Json(name = "car_type_list") val carTypeCodes: List<CarTypeCode>?,
    @Json(name = "encrypted_payment_value") val encryptedPaymentValue: String,
    @Json(name = "encrypted_reserve_fee_id") val encryptedReserveFeeId: String,
    @Json(name = "reserve_slot_id") val reserveSlotId: Long,
    @Json(name = "reserve_datetime") val reserveDatetime: String,
    @Json(name = "departure_point") val departurePoint: DeparturePoint,
    @Json(name = "destination_point") val destinationPoint: DestinationPoint?,
    @Json(name = "company_code_list") val companyCodeList: List<String>?,
    @Json(name = "reserve_type_id") val reserveTypeId: Long,
    @Json(name = "coupon_history_id") val couponHistoryId: Long?
)
