/*
 * Sends the premium-view analytics event for the premium home screen and refreshes the user's data
 * on request. The event carries the same params as the payment history one and differs only in the
 * screen name PREMIUM_HOME, and refreshStatus hands the work to the user repository.
 */
package jp.soldario.userapp.domain.usecase.premium

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.IsRegisteredEmailValue
import jp.soldario.userapp.analytics.firebase.IsRegisteredPaymentDefaultValue
import jp.soldario.userapp.analytics.firebase.IsRenewalSubscriptionValue
import jp.soldario.userapp.analytics.firebase.PremiumViewScreenNameValue
import jp.soldario.userapp.analytics.firebase.UserSubscriptionStatusValue
import jp.soldario.userapp.data.repository.DispatchModeRepository
import jp.soldario.userapp.data.repository.UserRepository2
import subscription.SubscriptionStatusSource

internal class PremiumActivityUseCaseImpl constructor(
    private val userRepository: UserRepository2,
    private val normalDefaultDispatchSettingsRepository: DispatchModeRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
) : SubscriptionStatusSource {
    override suspend fun sendAnalyticsEventPremiumView() {
        // analytics
        val userSubscriptionStatus = userRepository.fetchUserSubscriptionStatus()
        // Takes the payment method from the flow's current value without waiting for an update.
        val paymentMethod =
            normalDefaultDispatchSettingsRepository.dispatchStateFlow().value.paymentMethod
        // The subscription status is fetched once and mapped twice, to the status value and to the
        // renewal flag. The email flag needs a separate user fetch, so two suspending repository
        // calls finish before the event is tracked.
        analyticsEventProvider.track(
            analyticsData = AnalyticsData(
                eventType = AnalyticsEventType.PREMIUM_VIEW,
                eventParams = mapOf(
                    EventParamsKey.USER_SUBSCRIPTION_STATUS to
                            UserSubscriptionStatusValue.fromUserSubscriptionStatus(userSubscriptionStatus),
                    EventParamsKey.SCREEN_NAME to PremiumViewScreenNameValue.PREMIUM_HOME,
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

    /**
     * Hands the whole refresh to the user repository, with no catch here, so any failure reaches
     * the caller.
     */
    override suspend fun refreshStatus() {
        userRepository.refresh()
    }
}
