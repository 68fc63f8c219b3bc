/*
 * Backs the premium join screen. It merges personal and business payment methods into one stream,
 * exposes the subscription status, refreshes user, card and business data at the same time, and
 * reads the applied premium payment method from local storage. Join and enable requests go through
 * the reservation API as RxJava Singles, and nested mapper objects turn each response into a
 * UserSubscription. Loading uses suspend functions and Flows, while submitting uses Singles, so
 * callers mix coroutines and Rx. A premium-view analytics event is built from the subscription
 * status, the dispatch payment method and the user's email verification.
 */
package jp.soldario.userapp.domain.usecase.premium

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.booking.UserSubscription
import app.booking.UserSubscriptionStatus
import app.datasource.AppliedPremiumPaymentMethodDbRepository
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
import jp.soldario.userapp.domain.model.EncryptedPaymentValue
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscriptionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.data.remote.ReserveApi
import app.remote.api.SubscriptionPaymentApi
import subscription.SubscriptionPaymentSource as PremiumJoinFragmentUseCase

/**
 * Keeps no mutable state of its own; every read and write goes through the injected repositories
 * and APIs.
 */
class PremiumJoinFragmentUseCaseImpl(
    private val userRepository: UserRepository2,
    private val subscriptionPaymentListApiRepository: SubscriptionPaymentApi,
    private val newPaymentRepository: NewPaymentRepository,
    private val service: ReserveApi,
    private val businessRepository: BusinessPaymentRepository,
    private val appliedPremiumPaymentMethodDbRepository: AppliedPremiumPaymentMethodDbRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val normalDefaultDispatchSettingsRepository: DispatchModeRepository,
) : PremiumJoinFragmentUseCase {

    override suspend fun sendAnalyticsEventPremiumView() {
        val status = userRepository.fetchUserSubscriptionStatus()
        // Takes the current value of the dispatch state flow once instead of collecting it, so the
        // event records the payment method at the moment of the call.
        val paymentType = normalDefaultDispatchSettingsRepository.dispatchStateFlow().value.paymentMethod
        val user = userRepository.getUser()
        // One fetched status feeds both the subscription-status and renewal parameters, so the two
        // always describe the same snapshot.
        val params = mapOf(
            EventParamsKey.USER_SUBSCRIPTION_STATUS to UserSubscriptionStatusValue.fromUserSubscriptionStatus(status),
            EventParamsKey.SCREEN_NAME to PremiumViewScreenNameValue.PREMIUM_JOIN,
            EventParamsKey.IS_REGISTERED_EMAIL to IsRegisteredEmailValue.fromBoolean(user.isEmailVerified),
            EventParamsKey.IS_REGISTERED_PAYMENT_DEFAULT to IsRegisteredPaymentDefaultValue.fromPaymentMethod(paymentType),
            EventParamsKey.IS_RENEWAL_SUBSCRIPTION to IsRenewalSubscriptionValue.fromUserSubscriptionStatus(status),
        )
        analyticsEventProvider.track(AnalyticsData(AnalyticsEventType.PREMIUM_VIEW, params))
    }

    override fun observePaymentMethod(): Flow<List<PaymentMethod>> {
        // combine emits nothing until both flows have emitted at least once, and then re-emits
        // whenever either one changes. If the business flow never emits, no list is produced.
        return newPaymentRepository.paymentMethodsFlow()
            .combine(businessRepository.businessPaymentFlow()) { normalMethods, businessMethods -> normalMethods to businessMethods }
            .map { (n, b) -> n + b }
    }

    override fun stateFlow(): Flow<UserSubscriptionStatus> {
        return userRepository.observeUserSubscriptionStatus()
    }

    // Refreshes user, payment and business data in parallel.
    override suspend fun fetchAll() {
        // withContext returns only after all three children finish. If any refresh throws, the
        // scope cancels the others and the exception leaves fetchAll, so a caller can't tell which
        // parts were refreshed.
        withContext(Dispatchers.Default) {
            val userRefresh = async {
                userRepository.refresh()
            }
            val paymentCardsRefresh = async {
                newPaymentRepository.fetchPaymentCardList()
            }
            val businessAccountsRefresh = async {
                businessRepository.refreshBusinessAccounts()
            }
            listOf(userRefresh, paymentCardsRefresh, businessAccountsRefresh).awaitAll()
        }

    }

    /**
     * Passes the stored payment method straight through from the database repository without
     * changing it.
     */
    override suspend fun loadAppliedPaymentMethod() = appliedPremiumPaymentMethodDbRepository.loadPaymentMethod()

    /**
     * Unwraps the nested userSubscription from the response and converts it with
     * toSubscriptionSummary; EnableSubscriptionMapper does exactly the same.
     */
    object JoinSubscriptionMapper : Function<UserSubscriptionResponse, UserSubscription> {
        override fun apply(it: UserSubscriptionResponse): UserSubscription {
            return it.userSubscription.toSubscriptionSummary()
        }
    }

    object EnableSubscriptionMapper : Function<UserSubscriptionResponse, UserSubscription> {
        override fun apply(it: UserSubscriptionResponse): UserSubscription {
            return it.userSubscription.toSubscriptionSummary()
        }
    }

    override fun joinSubscription(
        paymentType: SubscriptionPaymentType,
        encryptedPaymentValue: EncryptedPaymentValue,
        subscriptionId: SubscriptionId,
    ): Single<UserSubscription> {
        // map runs only on a successful response. An error from the service reaches the subscriber
        // unchanged, without passing through the mapper.
        return service.joinSubscription(
            paymentType,
            encryptedPaymentValue,
            subscriptionId
        ).map(JoinSubscriptionMapper)
    }

    /**
     * Same arguments as joinSubscription but calls the service's enableSubscriptionAutoPayment instead.
     */
    override fun enableSubscription(
        paymentType: SubscriptionPaymentType,
        encryptedPaymentValue: EncryptedPaymentValue,
        subscriptionId: SubscriptionId
    ): Single<UserSubscription> {
        return service.enableSubscriptionAutoPayment(
            paymentType,
            encryptedPaymentValue,
            subscriptionId
        ).map(EnableSubscriptionMapper)
    }

    /**
     * Calls subscriptionPaymentList with the fixed arguments 0 and 1 and converts the response
     * with toModel before returning it.
     */
    override suspend fun latestPaymentList() =
        subscriptionPaymentListApiRepository.subscriptionPaymentList(0, 1).toModel()



}
