/*
 * Supplies paged subscription payment history and sends the premium-view analytics event for the
 * payment receipt screen. paymentList forwards the page and page size to the payment API and
 * converts the response to a model. The analytics method collects subscription status, email
 * verification and the default payment method from separate repositories and sends them as one
 * event.
 */
package jp.soldario.userapp.domain.usecase.premium

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.remote.api.SubscriptionPaymentApi
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.IsRegisteredEmailValue
import jp.soldario.userapp.analytics.firebase.IsRegisteredPaymentDefaultValue
import jp.soldario.userapp.analytics.firebase.IsRenewalSubscriptionValue
import jp.soldario.userapp.analytics.firebase.PremiumViewScreenNameValue
import jp.soldario.userapp.analytics.firebase.UserSubscriptionStatusValue
import jp.soldario.userapp.data.repository.DispatchModeRepository
import jp.soldario.userapp.data.repository.UserRepository2
import subscription.SubscriptionListSource

internal class PaymentHistoriesFragmentUseCaseImpl constructor(
    private val subscriptionPaymentListApiRepository: SubscriptionPaymentApi,
    private val userRepository: UserRepository2,
    private val normalDefaultDispatchSettingsRepository: DispatchModeRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
) : SubscriptionListSource {
    /**
     * There are no paging checks here: page and pageSize go to the API as given, and any API
     * failure reaches the caller.
     */
    override suspend fun paymentList(
        page: Int,
        pageSize: Int
    ) = subscriptionPaymentListApiRepository
            .subscriptionPaymentList(page,pageSize)
            .toModel()

    override suspend fun sendAnalyticsEventPremiumView() {
        // analytics
        val userSubscriptionStatus = userRepository.fetchUserSubscriptionStatus()
        // Reads the current value of the dispatch settings flow without waiting for an update, so
        // the payment method is whatever the flow holds when this runs.
        val paymentMethod =
            normalDefaultDispatchSettingsRepository.dispatchStateFlow().value.paymentMethod
        // The subscription status is fetched once and feeds both the status and renewal params,
        // while the user is fetched again inline for the email flag. SCREEN_NAME is fixed to
        // PREMIUM_RECEIPT, which is what sets this event apart from the premium home one.
        analyticsEventProvider.track(
            analyticsData = AnalyticsData(
                eventType = AnalyticsEventType.PREMIUM_VIEW,
                eventParams = mapOf(
                    EventParamsKey.USER_SUBSCRIPTION_STATUS to
                            UserSubscriptionStatusValue.fromUserSubscriptionStatus(userSubscriptionStatus),
                    EventParamsKey.SCREEN_NAME to PremiumViewScreenNameValue.PREMIUM_RECEIPT,
                    EventParamsKey.IS_REGISTERED_EMAIL to
                            IsRegisteredEmailValue.fromBoolean(userRepository.fetchUser().isEmailVerified),
                    EventParamsKey.IS_REGISTERED_PAYMENT_DEFAULT to
                            IsRegisteredPaymentDefaultValue.fromPaymentMethod(paymentMethod),
                    EventParamsKey.IS_RENEWAL_SUBSCRIPTION to
                            IsRenewalSubscriptionValue.fromUserSubscriptionStatus(userSubscriptionStatus)
                )
            )
        )
    }
}
