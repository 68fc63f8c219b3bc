/*
 * Holds one subscription payment record that Moshi maps to and from JSON, with each property bound
 * to its snake_case key. The six non-null properties must be present and non-null in the JSON,
 * while error code, masked card number and card brand may be absent or null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.PaymentNo
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

/**
 * Fee is a plain Int with no sign or range check.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionPayment(
    @Json(name = "payment_no")
    val paymentNo: PaymentNo,
    @Json(name = "subscription_id")
    val subscriptionId: SubscriptionId,
    @Json(name = "type")
    val type: SubscriptionPaymentResultType,
    @Json(name = "fee")
    val fee: Int,
    @Json(name = "payment_type")
    val paymentType: SubscriptionPaymentType,
    @Json(name = "payment_datetime")
    val paymentDatetime: ReserveDateTimeString,
    @Json(name = "error_code")
    val errorCode: BaseSystemErrorCode?,
    @Json(name = "masked_card_no")
    val maskedCardNo: String?,
    @Json(name = "card_brand")
    val cardBrand: String?
)
