/*
 * Holds one subscription payment record as read from the server's JSON and converts it into the
 * SubscriptionPayment domain model. Moshi annotations map the snake_case keys onto these
 * properties. SubscriptionPaymentResponseJsonAdapter does the parsing, and callers then use
 * toSubscriptionPayment to get typed currency, date-time and card values.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.MaskedCardNumber
import jp.soldario.userapp.domain.model.PaymentNo
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPayment
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

/**
 * With generateAdapter = true, Moshi uses SubscriptionPaymentResponseJsonAdapter for this class.
 * The last three properties are nullable; all the others must be present and non-null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionPaymentResponse(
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
) {
    /**
     * Copies most fields straight across, with type renamed to resultType. fee is wrapped in
     * Currency, and only the parsed dateTime of the datetime string is kept. cardBrand is looked
     * up by brand name only when it is non-null; a null cardBrand stays null and no lookup is
     * made.
     */
    fun toSubscriptionPayment(): SubscriptionPayment {
        return SubscriptionPayment(
            paymentNo = paymentNo,
            subscriptionId = subscriptionId,
            resultType = type,
            fee = Currency(fee),
            paymentType = paymentType,
            dateTime = paymentDatetime.dateTime,
            errorCode = errorCode,
            maskedCardNumber = MaskedCardNumber.fromString(maskedCardNo),
            cardBrand = cardBrand?.let { CreditCardBrand.fromBrandName(it) }
        )
    }
}
