/*
 * Implements SubscriptionInfoSource for the premium usage-plan screen by combining several
 * repositories with the reserve API. The premium-view analytics event is built from three sources:
 * a freshly fetched subscription status, the current dispatch payment method and the stored user's
 * email-verification flag. Regular and business payment methods are merged into one reactive list.
 * fetchAll refreshes the user, payment-card and business-account sources concurrently. Turning off
 * auto-payment goes through the RxJava API, and the result is mapped to the domain subscription.
 */
package jp.soldario.userapp.domain.usecase.premium

import io.reactivex.rxjava3.core.Single
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.booking.UserSubscription
import app.booking.UserSubscriptionStatus
import app.data.remote.ReserveApi
import app.datasource.UserDbRepository
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.IsRegisteredEmailValue
import jp.soldario.userapp.analytics.firebase.IsRegisteredPaymentDefaultValue
import jp.soldario.userapp.analytics.firebase.IsRenewalSubscriptionValue
import jp.soldario.userapp.analytics.firebase.PremiumViewScreenNameValue
import jp.soldario.userapp.analytics.firebase.UserSubscriptionStatusValue
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.DispatchModeRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.SubscriptionId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import subscription.SubscriptionInfoSource

class PremiumUsagePlanFragmentUseCaseImpl(
    private val userRepository: UserRepository2,
    private val newPaymentRepository: NewPaymentRepository,
    private val userDbRepository: UserDbRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val service: ReserveApi,
    private val businessRepository: BusinessPaymentRepository,
    private val normalDefaultDispatchSettingsRepository: DispatchModeRepository,

    ): SubscriptionInfoSource {
    /**
     * The status is fetched once and used for both the status parameter and the renewal parameter,
     * so both values describe the same snapshot.
     */
    override suspend fun sendAnalyticsEventPremiumView() {
        userRepository.fetchUserSubscriptionStatus().also { status ->
            val state = normalDefaultDispatchSettingsRepository.dispatchStateFlow().value
            state.paymentMethod.also { paymentMethod ->
                AnalyticsData(
                    eventType = AnalyticsEventType.PREMIUM_VIEW,
                    eventParams = mapOf(
                        EventParamsKey.USER_SUBSCRIPTION_STATUS to UserSubscriptionStatusValue.fromUserSubscriptionStatus(status),
                        EventParamsKey.SCREEN_NAME to PremiumViewScreenNameValue.PREMIUM_CHANGE_RENEWAL,
                        EventParamsKey.IS_REGISTERED_EMAIL to IsRegisteredEmailValue.fromBoolean(userDbRepository.getUser().isEmailVerified),
                        EventParamsKey.IS_REGISTERED_PAYMENT_DEFAULT to IsRegisteredPaymentDefaultValue.fromPaymentMethod(paymentMethod),
                        EventParamsKey.IS_RENEWAL_SUBSCRIPTION to IsRenewalSubscriptionValue.fromUserSubscriptionStatus(status)
                    )
                ).also { analyticsEventProvider.track(it) }
            }
        }
    }

    override fun observePaymentMethod(): Flow<List<PaymentMethod>> {
        // combine emits nothing until both flows have emitted at least once, and after that it
        // emits again whenever either flow changes.
        return combine(newPaymentRepository.paymentMethodsFlow(), businessRepository.businessPaymentFlow()) { paymentMethods, businessMethods -> paymentMethods to businessMethods }
            .map {
                // Regular methods come first, then business ones, and no duplicates are removed;
                // for example, two cards and one business account give a list of three.
                it.first + it.second
            }
    }

    override fun statusFlow(): Flow<UserSubscriptionStatus> {
        return userRepository.observeUserSubscriptionStatus()
    }

    override suspend fun fetchAll() {
        // Refreshes user, payment and business data in parallel
        withContext(Dispatchers.Default){
            // awaitAll throws on the first failed refresh, and the shared withContext scope then
            // cancels the other refreshes that are still running.
            listOf(
                async { userRepository.refresh() },
                async { newPaymentRepository.fetchPaymentCardList() },
                async { businessRepository.refreshBusinessAccounts() },
            ).awaitAll()
        }
    }

    /**
     * The response is mapped to the domain model by SubscriptionToDomainMapper.
     */
    override fun disableAutoPayment(subscriptionId: SubscriptionId): Single<UserSubscription> {
        // An error from the API passes through map unchanged, so only a successful response
        // reaches the mapper.
        return service.disableSubscriptionAutoPayment(subscriptionId)
            .map(SubscriptionToDomainMapper)
    }
}
