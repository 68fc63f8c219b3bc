/*
 * Carries the request body for sending subscription receipts; every field is required and maps to
 * a snake_case JSON key.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.PaymentNo

@JsonClass(generateAdapter = true)
data class SendSubscriptionReceiptRequestParams(
    @Json(name = "payment_no_list") val paymentNoList: List<PaymentNo>,
    @Json(name = "recipient_name") val recipientName: String,
    @Json(name = "email") val email: String
)
