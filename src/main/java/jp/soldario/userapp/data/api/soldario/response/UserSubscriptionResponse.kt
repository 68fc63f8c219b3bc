/*
 * Describes one user subscription record decoded from an API response, mapping each snake_case
 * JSON key to a typed property; decoding and encoding go through its generated adapter.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.SubscriptionType
import jp.soldario.userapp.domain.model.UserSubscriptionId

/**
 * Every property except encryptedPaymentValue is non-null, so the adapter rejects a missing key or
 * a JSON null for any of them; encryptedPaymentValue may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class UserSubscriptionResponse(
    @Json(name = "user_subscription_id") val id: UserSubscriptionId,
    @Json(name = "subscription_id") val subscriptionId: SubscriptionId,
    @Json(name = "enable") val enable: Boolean,
    @Json(name = "type") val type: SubscriptionType,
    @Json(name = "auto_payment") val autoPayment: Boolean,
    @Json(name = "next_payment_datetime") val nextPaymentDatetime: ReserveDateTimeString,
    @Json(name = "latest_payment_result_type") val latestPaymentResultType: SubscriptionPaymentResultType,
    @Json(name = "payment_type") val paymentType: SubscriptionPaymentType,
    @Json(name = "encrypted_payment_value") val encryptedPaymentValue: String?,
)
