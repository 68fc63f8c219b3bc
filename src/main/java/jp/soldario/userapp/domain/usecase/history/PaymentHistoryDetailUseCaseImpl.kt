/*
 * Sends a premium-view analytics event for the receipt detail screen. It gathers the user's
 * subscription status, the default payment method from the dispatch settings, and the user's
 * email-verification flag. It maps each to an analytics value and tracks them together under
 * PREMIUM_VIEW.
 */
package jp.soldario.userapp.domain.usecase.history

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
import dalvetro.setup.PaymentDetailUseCase

class PaymentHistoryDetailUseCaseImpl(
    private val userRepository: UserRepository2,
    private val normalDefaultDispatchSettingsRepository: DispatchModeRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
) : PaymentDetailUseCase {

    override suspend fun sendAnalyticsEventPremiumView() {
        // Fetched once and used for both the subscription-status and renewal parameters, so both
        // describe the same snapshot.
        val userSubscription = userRepository.fetchUserSubscriptionStatus()
        val defaultDispatchSettings =
            normalDefaultDispatchSettingsRepository.dispatchStateFlow().value
        val defaultPayment = defaultDispatchSettings.paymentMethod
        // The user is fetched only for isEmailVerified.
        val user = userRepository.fetchUser()
        // The screen name is fixed to the receipt detail value. The other four parameters come
        // from the data fetched above.
        analyticsEventProvider.track(
            AnalyticsData(
                eventType = AnalyticsEventType.PREMIUM_VIEW,
                eventParams = mapOf(
                    EventParamsKey.USER_SUBSCRIPTION_STATUS to UserSubscriptionStatusValue.fromUserSubscriptionStatus(
                        userSubscription
                    ),
                    EventParamsKey.SCREEN_NAME to PremiumViewScreenNameValue.PREMIUM_RECEIPT_DETAIL,
                    EventParamsKey.IS_REGISTERED_EMAIL to IsRegisteredEmailValue.fromBoolean(user.isEmailVerified),
                    EventParamsKey.IS_REGISTERED_PAYMENT_DEFAULT to IsRegisteredPaymentDefaultValue.fromPaymentMethod(
                        defaultPayment
                    ),
                    EventParamsKey.IS_RENEWAL_SUBSCRIPTION to IsRenewalSubscriptionValue.fromUserSubscriptionStatus(
                        userSubscription
                    ),
                )
            )
        )
    }
}
