/*
 * Holds the state of the premium payment method list screen and turns the user's account and
 * method choices into updates of one shared domain model. `initialize` must run first: it seeds
 * the selected account and method from the incoming key, sends a premium view analytics event,
 * then starts collecting the card list and business accounts. Later calls read or replace fields
 * of the same `paymentState`, so the observers and the user's choices can overwrite each other's
 * selected method key. Choosing a method also caches it through
 * `appliedPremiumPaymentMethodDbRepository`, and the private account path reads that cache back
 * when picking a key.
 */
package jp.soldario.userapp.domain.usecase.premium_payment_method_list

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.booking.User
import app.datasource.AppliedPremiumPaymentMethodDbRepository
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.IsRegisteredEmailValue
import jp.soldario.userapp.analytics.firebase.IsRegisteredPaymentDefaultValue
import jp.soldario.userapp.analytics.firebase.IsRenewalSubscriptionValue
import jp.soldario.userapp.analytics.firebase.PremiumViewScreenNameValue
import jp.soldario.userapp.analytics.firebase.UserSubscriptionStatusValue
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.util.extentions.changes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import payment.model.PremiumPaymentMethodListDomainModel
import jp.soldario.userapp.domain.usecase.premium_payment_method_list.PremiumPaymentMethodListFragmentUseCase
import stateupdate.UiStateHolder

class PremiumPaymentMethodListFragmentUseCaseImpl(
    private val businessRepository: BusinessPaymentRepository,
    private val newPaymentRepository: NewPaymentRepository,
    private val appliedPremiumPaymentMethodDbRepository: AppliedPremiumPaymentMethodDbRepository,
    private val userRepository: UserRepository2,
    private val analyticsEventProvider: AnalyticsTracker2,
) : PremiumPaymentMethodListFragmentUseCase {

    /**
     * Passed to `UiStateHolder` below and also exposed read-only as `event`, so collectors of
     * `event` and the state holder share this one flow instance.
     */
    private val paymentEvents = MutableSharedFlow<PremiumPaymentMethodListDomainModel>()

    /**
     * Starts from a default-constructed model and is the single source that every method here
     * reads through `value` and writes through `update` with `copy`.
     */
    private val paymentState: UiStateHolder<PremiumPaymentMethodListDomainModel> =
        UiStateHolder(paymentEvents, PremiumPaymentMethodListDomainModel())

    override val event: SharedFlow<PremiumPaymentMethodListDomainModel>
        get() = paymentEvents.asSharedFlow()

    override suspend fun getSelectedPaymentMethod(): SubscriptionPaymentMethod? {
        // Resolves the stored key into a full subscription method by fetching it again. Card keys
        // carry a numeric `memberId` that the repositories take as a string. A fetch that returns
        // null yields null, just as `Cash` and `None` do.
        return when (val uniqueKey = paymentState.value.selectedPaymentMethodUniqueKey) {
            is PaymentMethodUniqueKey.Billing -> return businessRepository
                .fetchBusinessPayment(uniqueKey.paymentId)
                ?.let { SubscriptionPaymentMethod.Billing.fromBilling(it) }
            is PaymentMethodUniqueKey.CABCard -> return newPaymentRepository
                .fetchPaymentMethodById(uniqueKey.memberId.toString())
                ?.let { SubscriptionPaymentMethod.CABCard.fromCabCard(it) }
            is PaymentMethodUniqueKey.CreditCard -> return newPaymentRepository
                .fetchCreditCard(uniqueKey.memberId.toString())
                ?.let { SubscriptionPaymentMethod.CreditCard.fromCreditCard(it) }

            PaymentMethodUniqueKey.Cash,
            PaymentMethodUniqueKey.None -> return null
        }
    }

    /**
     * Refreshes the repository first so that `fetchUser` returns the refreshed user rather than an
     * earlier one.
     */
    override suspend fun fetchUser(): User {
        userRepository.refresh()
        return userRepository.fetchUser()
    }

    /**
     * Counts only `CABCard` entries in the current card list. True at five or more, so four cards
     * give false and five give true. It reads whatever list the card observer last stored, which
     * is empty before the first emission.
     */
    override fun isPaymentEnabled(): Boolean {
        val cabCardMemberSize = paymentState.value.cardList
            .filterIsInstance<PaymentMethod.Private.CABCard>()
            .size
        return cabCardMemberSize >= 5
    }

    /**
     * Same threshold check as above, but it counts `CreditCard` entries in the card list.
     */
    override fun isAccountLinked(): Boolean {
        val creditCardDefaultSize = paymentState.value.cardList
            .filterIsInstance<PaymentMethod.Private.CreditCard>()
            .size
        return creditCardDefaultSize >= 5
    }

    /**
     * Sets the starting account and method from the key the screen was opened with. For `None` it
     * selects the private account with `Cash` instead of keeping `None`.
     */
    override suspend fun initialize(uniqueKey: PaymentMethodUniqueKey) {
        when (uniqueKey) {
            is PaymentMethodUniqueKey.Billing -> {
                val businessId = businessRepository.deleteBusinessPayment(uniqueKey.paymentId)
                // Throws `IllegalStateException` when the call above returns null, so a billing
                // key must resolve to a business id before any state is written.
                checkNotNull(businessId)
                // Loads that account's method list into state so the business methods can be shown
                // as soon as the billing key is selected.
                val businessPaymentList = businessRepository.fetchBusinessAccount(businessId)
                paymentState.update { state ->
                    state.copy(
                        businessPaymentList = businessPaymentList,
                        selectedAccountUniqueKey = PaymentAccountUniqueKey.Business(businessId),
                        selectedPaymentMethodUniqueKey = uniqueKey
                    )
                }
            }
            is PaymentMethodUniqueKey.CABCard,
            PaymentMethodUniqueKey.Cash,
            is PaymentMethodUniqueKey.CreditCard -> paymentState.update { state ->
                state.copy(
                    selectedAccountUniqueKey = PaymentAccountUniqueKey.Private,
                    selectedPaymentMethodUniqueKey = uniqueKey
                )
            }
            PaymentMethodUniqueKey.None -> {
                paymentState.update { state ->
                    state.copy(
                        selectedAccountUniqueKey = PaymentAccountUniqueKey.Private,
                        selectedPaymentMethodUniqueKey = PaymentMethodUniqueKey.Cash
                    )
                }
            }
        }
        // Runs before the observers start, because `observePaymentList` does not return while its
        // flows are still being collected.
        sendAnalyticsEventPremiumView()
        // Suspends inside `withContext` until both launched collectors finish, so `initialize`
        // returns only after the card list and account flows complete.
        observePaymentList()
    }

    /**
     * Switching accounts also replaces the selected method key. A private account gets a key
     * derived from the cache or the repository, and a business account gets its default method.
     */
    override suspend fun updateSelectedPaymentAccount(uniqueKey: PaymentAccountUniqueKey) {
        when (uniqueKey) {
            PaymentAccountUniqueKey.Private -> {
                val newKey = getPrivatePaymentMethodUniqueKey()
                paymentState.update { state ->
                    state.copy(
                        selectedAccountUniqueKey = uniqueKey,
                        selectedPaymentMethodUniqueKey = newKey
                    )
                }
            }
            is PaymentAccountUniqueKey.Business -> {
                val businessPaymentList =
                    businessRepository.fetchBusinessAccount(uniqueKey.accountId)
                val defaultBusinessPaymentMethod =
                    businessPaymentList.first { it.isDefault }
                val selectedPaymentMethodUniqueKey =
                    PaymentMethodUniqueKey.createKey(defaultBusinessPaymentMethod)
                paymentState.update { state ->
                    state.copy(
                        businessPaymentList = businessPaymentList,
                        selectedAccountUniqueKey = uniqueKey,
                        selectedPaymentMethodUniqueKey = selectedPaymentMethodUniqueKey
                    )
                }
            }
        }
    }

    /**
     * Updates the state first and then resolves and caches the method. The UI selection therefore
     * changes even if the fetch returns null.
     */
    override suspend fun updateSelectedPaymentMethod(uniqueKey: PaymentMethodUniqueKey) {
        paymentState.update { state ->
            state.copy(
                selectedPaymentMethodUniqueKey = uniqueKey
            )
        }
        val paymentMethod: PaymentMethod? = when (uniqueKey) {
            is PaymentMethodUniqueKey.Billing -> businessRepository.fetchBusinessPayment(uniqueKey.paymentId)
            is PaymentMethodUniqueKey.CABCard -> newPaymentRepository.fetchPaymentMethodById(
                uniqueKey.memberId.toString()
            )
            is PaymentMethodUniqueKey.CreditCard -> newPaymentRepository.fetchCreditCard(uniqueKey.memberId.toString())
            PaymentMethodUniqueKey.Cash,
            PaymentMethodUniqueKey.None -> null
        }
        // Whenever nothing resolves, `Cash(true)` is cached. That covers the `Cash` and `None`
        // keys and any fetch that returns null, so the cache always ends up holding some method
        // after a selection.
        appliedPremiumPaymentMethodDbRepository.cachePaymentMethod(
            paymentMethod ?: PaymentMethod.Private.Cash(true)
        )
    }

    /**
     * Fallback order: a cached method is used only if it is `PaymentMethod.Private`, so a cached
     * billing method is skipped. Next comes the repository's available online private method, and
     * finally `Cash`.
     */
    private suspend fun getPrivatePaymentMethodUniqueKey(): PaymentMethodUniqueKey {
        val paymentMethod =
            appliedPremiumPaymentMethodDbRepository.loadPaymentMethod() as? PaymentMethod.Private
                ?: newPaymentRepository.getAvailableOnlinePrivatePaymentMethod()
        return paymentMethod?.let { PaymentMethodUniqueKey.createKey(it) }
            ?: PaymentMethodUniqueKey.Cash
    }

    private suspend fun observePaymentList() {
        withContext(Dispatchers.Default) {
            // Each emission is paired with the one before it, and pairs with no current value are
            // dropped. The first pair still has no previous value.
            newPaymentRepository.observeCardList()
                .changes()
                .filter { it.currentValue.isSome() }
                .onEach { diff ->
                    val paymentMethodList = diff.currentValue.unwrap()
                    // With a previous list present, the selected key is reset only when the
                    // default card changed. For example, if the default moves from one card to
                    // another, the key becomes the new default. If the new list has no default,
                    // the key becomes `Cash`.
                    if (diff.previousValue.isSome()) {
                        val prev = diff.previousValue.unwrap().firstOrNull { it.isDefault }
                        val current = diff.currentValue.unwrap().firstOrNull { it.isDefault }
                        // A previous list with no default counts as a change, so the key is
                        // recomputed even when `current` is also null.
                        if (prev == null || !prev.isSameMethod(current)) {
                            val key = current?.let { PaymentMethodUniqueKey.createKey(it) }
                                ?: PaymentMethodUniqueKey.Cash
                            paymentState.update { state ->
                                state.copy(
                                    cardList = paymentMethodList,
                                    selectedPaymentMethodUniqueKey = key
                                )
                            }
                        } else {
                            // The default card did not change, so only the list is replaced and
                            // the user's current selection is kept.
                            paymentState.update { state ->
                                state.copy(cardList = paymentMethodList)
                            }
                        }
                    } else {
                        // 前回値が空の場合
                        paymentState.update { state ->
                            state.copy(
                                cardList = paymentMethodList
                            )
                        }
                    }
                }
                .launchIn(this)
            // Launched in the same `withContext` scope as the card observer, so both run
            // concurrently on `Dispatchers.Default` and each writes only its own field besides the
            // selected key.
            businessRepository.businessAccountFlow()
                .onEach { accountList ->
                    paymentState.update { state -> state.copy(accountList = accountList) }
                }
                .launchIn(this)
        }
    }

    /**
     * Reads the subscription status once and derives two event parameters from it. It also reads
     * the cached payment method, which can still be null before any selection.
     */
    private suspend fun sendAnalyticsEventPremiumView() {
        val subscriptionStatus = userRepository.fetchUserSubscriptionStatus()
        val premiumPaymentMethodDbModel = appliedPremiumPaymentMethodDbRepository.loadPaymentMethod()
        val userModel = userRepository.fetchUser()

        val eventParams = mapOf(
            EventParamsKey.USER_SUBSCRIPTION_STATUS to UserSubscriptionStatusValue.fromUserSubscriptionStatus(
                subscriptionStatus
            ),
            EventParamsKey.SCREEN_NAME to PremiumViewScreenNameValue.PREMIUM_SELECT_PAYMENT,
            EventParamsKey.IS_REGISTERED_EMAIL to IsRegisteredEmailValue.fromBoolean(
                userModel.isEmailVerified
            ),
            EventParamsKey.IS_REGISTERED_PAYMENT_DEFAULT to IsRegisteredPaymentDefaultValue.fromPaymentMethod(
                premiumPaymentMethodDbModel
            ),
            EventParamsKey.IS_RENEWAL_SUBSCRIPTION to IsRenewalSubscriptionValue.fromUserSubscriptionStatus(
                subscriptionStatus
            ),
        )
        val analyticsData = AnalyticsData(AnalyticsEventType.PREMIUM_VIEW, eventParams)
        // The event is sent once per `initialize` call, with the screen name fixed to the premium
        // payment select screen.
        analyticsEventProvider.track(analyticsData)
    }

}
