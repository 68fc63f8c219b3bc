/*
 * Holds total_count and subscription_payment_list from JSON and converts them into a
 * SubscriptionPaymentList2.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.booking.SubscriptionPaymentList2

@JsonClass(generateAdapter = true)
data class SubscriptionPaymentListResponse(
    @Json(name = "total_count")
    val totalCount: Int,

    @Json(name = "subscription_payment_list")
    val subscriptionPayments: List<SubscriptionPaymentResponse>,
) {
    /**
     * Each element is converted by its own toSubscriptionPayment, keeping list order.
     */
    fun toModel(): SubscriptionPaymentList2 {
        // totalCount is passed through unchanged and is not recomputed, so it can differ from the
        // number of mapped elements.
        return SubscriptionPaymentList2(
            totalCount,
            subscriptionPayments.map { it.toSubscriptionPayment() }
        )
    }
}
