package subscription

import app.booking.SubscriptionPaymentList2

/**
 * The payment-history page's use case, under the names PaymentHistoriesFragmentUseCaseImpl
 * overrides.
 */
interface SubscriptionListSource {
    suspend fun paymentList(page: Int, pageSize: Int): SubscriptionPaymentList2

    suspend fun sendAnalyticsEventPremiumView()
}
