/*
 * Holds one list of subscription payments together with a total count, and both keys are required
 * in the JSON.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPaymentList(
    @Json(name = "total_count")
    val totalCount: Int,
    @Json(name = "subscription_payment_list")
    val subscriptionPayments: List<SubscriptionPayment>
)
