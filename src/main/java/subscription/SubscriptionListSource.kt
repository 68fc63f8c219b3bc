package subscription

import jp.soldario.userapp.domain.model.persist.api.soldario.premium.SubscriptionPaymentList

/**
 * The payment-history page's use case, under the names PaymentHistoriesFragmentUseCaseImpl
 * overrides.
 */
interface SubscriptionListSource {
    suspend fun paymentList(page: Int, pageSize: Int): SubscriptionPaymentList

    suspend fun sendAnalyticsEventPremiumView()
}
