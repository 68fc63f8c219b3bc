/*
 * Sends one premium-view analytics event for the join-success screen.
 * sendAnalyticsEventPremiumView combines three inputs: the fetched subscription status, the
 * payment method from the current dispatch state, and the fetched user's email verification. It
 * maps each one to its analytics value and hands the parameter map to the tracker.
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
import subscription.SubscriptionCancelSource

class PremiumJoinSuccessfulActivityUseCaseImpl(
    private val userRepository: UserRepository2,
    private val normalDefaultDispatchSettingsRepository: DispatchModeRepository,
    private val analyticsEventProvider: AnalyticsTracker2
) : SubscriptionCancelSource {

    override suspend fun sendAnalyticsEventPremiumView() {
        // Fetched once and reused for both the status and renewal parameters, so the two values
        // describe the same snapshot.
        val userSubscriptionStatus = userRepository.fetchUserSubscriptionStatus()
        val paymentMethod =
            normalDefaultDispatchSettingsRepository.dispatchStateFlow().value.paymentMethod
        // The map is built in order, so fetchUser runs after the status fetch and before track. If
        // either fetch throws, the exception propagates and no event is sent.
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.PREMIUM_VIEW, mutableMapOf(
                    EventParamsKey.USER_SUBSCRIPTION_STATUS to UserSubscriptionStatusValue.fromUserSubscriptionStatus(
                        userSubscriptionStatus
                    ),
                    EventParamsKey.SCREEN_NAME to PremiumViewScreenNameValue.PREMIUM_JOIN_SUCCESS,
                    EventParamsKey.IS_REGISTERED_EMAIL to IsRegisteredEmailValue.fromBoolean(
                        userRepository.fetchUser().isEmailVerified
                    ),
                    EventParamsKey.IS_REGISTERED_PAYMENT_DEFAULT to IsRegisteredPaymentDefaultValue.fromPaymentMethod(
                        paymentMethod
                    ),
                    EventParamsKey.IS_RENEWAL_SUBSCRIPTION to IsRenewalSubscriptionValue.fromUserSubscriptionStatus(
                        userSubscriptionStatus
                    )
                )
            )
        )
    }
}
