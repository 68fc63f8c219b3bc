/*
 * Backs the normal-dispatch payment method list by passing user, card, coupon and payment lookups
 * through to repositories and by keeping a list model of payment accounts and business billing
 * methods for one dispatch mode. initialize combines the business account list with the payment
 * method stored in the order's dispatch settings for the chosen mode, marks which account and
 * billing method are applied, and writes the result into state. updatePaymentAccount reads that
 * state to decide which method to store, so its result depends on initialize having filled it
 * first. Both update paths write the chosen method back through
 * normalOrderRepository.updateNormalDispatchSettings, each for a single dispatch mode.
 */
package jp.soldario.userapp.domain.usecase.payment

import api2.DriverInfoApi
import app.account.group.AccountGroup
import app.booking.CouponLists
import app.dispatch2.NormalDispatchOrder
import app.datasource.UserDbRepository
import app.zenmedex.PaymentRepository
import stateupdate.UiStateHolder
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.CouponRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class NormalPaymentMethodListFragmentUseCaseImpl(
    private val newPaymentRepository: NewPaymentRepository,
    private val getUserApiRepository: DriverInfoApi,
    private val userDbRepository: UserDbRepository,
    private val couponRepository: CouponRepository,
    private val businessRepository: BusinessPaymentRepository,
    private val normalOrderRepository: NormalOrderRepository2,
) : PaymentRepository {

    /**
     * Backing stream for the list model; getSettings hands it out through asSharedFlow, so callers
     * can collect it but cannot emit into it.
     */
    private val refreshFlow = MutableSharedFlow<PaymentMethodListDomainModel>()
    /**
     * Holds the current list model, starting from an empty PaymentMethodListDomainModel;
     * initialize writes it through update and updatePaymentAccount reads its value.
     */
    private val state = UiStateHolder(
        flow = refreshFlow,
        initialValue = PaymentMethodListDomainModel(),
    )

    override fun getSettings(): SharedFlow<PaymentMethodListDomainModel> {
        return refreshFlow.asSharedFlow()
    }

    override fun observeUser() = userDbRepository.observeUser()

    override suspend fun getCabCard(memberId: String): PaymentMethod? {
        return newPaymentRepository.fetchPaymentMethodById(memberId)
    }

    /**
     * The order matters: the remote driver info is saved before getUser is called, so the returned
     * user is read after the fresh response has been stored.
     */
    override suspend fun fetchUser() = run {
        val response = getUserApiRepository.fetchDriverInfo()
        userDbRepository.saveUser(response)
        userDbRepository.getUser()
    }

    override fun observePaymentMethods(): Flow<List<PaymentMethod>> {
        return newPaymentRepository.observeCardList()
    }

    override fun observeCoupons(): Flow<Option<CouponLists>> {
        return couponRepository.couponFlow()
    }

    override suspend fun selectCoupon(coupon: Coupon?) {
        couponRepository.saveCoupon(coupon)
    }

    override suspend fun getCreditCard(memberId: String): PaymentMethod? {
        return newPaymentRepository.fetchCreditCard(memberId)
    }

    override suspend fun getBillingPaymentMethod(paymentId: BusinessPaymentId): PaymentMethod? {
        return newPaymentRepository.fetchBusinessPayment(paymentId)
    }

    /**
     * Maps every order update to the payment method stored in the settings that belong to
     * dispatchMode, wrapped in Option; initialize keeps only the emissions where isSome is true.
     */
    override fun observeAppliedPaymentMethod(dispatchMode: AppMode.NormalDispatchMode): Flow<Option<PaymentMethod>> {
        @Suppress("UNCHECKED_CAST")
        val orderFlow = normalOrderRepository.normalOrderDetailFlow() as Flow<NormalDispatchOrder>
        return orderFlow.map { order ->
            val settings = order.normalDispatchSettings
            val dispatchSettings = when (dispatchMode) {
                AppMode.NormalDispatchMode.Limited -> settings.dispatchSettingsCollaboration
                AppMode.NormalDispatchMode.RideShare -> settings.dispatchSettingsWithRideShare
                AppMode.NormalDispatchMode.Taxi -> settings.dispatchSettingsTaxi
            }
            Option.of(dispatchSettings.paymentMethod)
        }
    }

    override suspend fun initialize(dispatchMode: AppMode.NormalDispatchMode) {
        // launchIn(this) starts the collection as a child of the withContext scope, and
        // withContext waits for its children, so initialize suspends until the combined flow
        // completes or the caller is cancelled.
        withContext(Dispatchers.Default) {
            // combine emits only after both flows have produced a value and then re-runs on each
            // new value from either; the filter means nothing is written to state until the order
            // holds a method for this mode.
            combine(businessRepository.businessAccountFlow(), observeAppliedPaymentMethod(dispatchMode)
                .filter { it.isSome() }
                .map { it.unwrap() }
            ) { a, b -> a to b }
                .onEach { (accountList, lastPaymentMethod) ->
                    val selectedPaymentAccount = when (lastPaymentMethod) {
                        is PaymentMethod.Business.Billing -> {
                            // For a billing method, the id returned for its payment id is matched
                            // against the business account ids; if no account matches,
                            // selectedPaymentAccount is null.
                            val accountId = businessRepository.deleteBusinessPayment(lastPaymentMethod.paymentId)
                            accountList.filterIsInstance<AccountGroup.Business>()
                                .find { it.accountId == accountId }
                        }
                        is PaymentMethod.Private -> accountList.filterIsInstance<AccountGroup.Private>()
                            .firstOrNull()
                    }

                    // Billing methods are listed only when the applied method is a billing one and
                    // its business account was found; after a Private method, or with no matching
                    // account, the list is empty.
                    val businessList = if (lastPaymentMethod is PaymentMethod.Business.Billing && selectedPaymentAccount is AccountGroup.Business) {
                        businessRepository.fetchBusinessAccount(selectedPaymentAccount.accountId)
                            .map {
                                when (it) {
                                    is PaymentMethod.Business.Billing -> {
                                        // Only the entry whose payment id equals the stored
                                        // billing payment id is marked as applied.
                                        PaymentMethodListDomainModel.BusinessPaymentMethodModel(
                                            it,
                                            isApplied = it.paymentId == lastPaymentMethod.paymentId
                                        )
                                    }
                                }
                            }
                    } else {
                        listOf()
                    }
                    state.update {
                        it.copy(
                            paymentAccountList = accountList.map {
                                when (it) {
                                    is AccountGroup.Business -> {
                                        PaymentMethodListDomainModel.PaymentAccountModel(
                                            it,
                                            isApplied = it == selectedPaymentAccount
                                        )
                                    }
                                    is AccountGroup.Private -> {
                                        // When no account was selected, every Private account is
                                        // shown as applied. For example, a billing method with no
                                        // matching business account leaves selectedPaymentAccount
                                        // null, and the Private entries become the applied ones.
                                        PaymentMethodListDomainModel.PaymentAccountModel(
                                            it,
                                            isApplied = selectedPaymentAccount == null || it == selectedPaymentAccount
                                        )
                                    }
                                }
                            },
                            businessPaymentMethodList = businessList
                        )
                    }
                }
                .launchIn(this)
        }
    }

    override suspend fun updatePaymentAccount(key: PaymentAccountUniqueKey, dispatchMode: AppMode.NormalDispatchMode) {
        // Reads the state that initialize fills; before any emission, the account list is empty
        // and paymentAccount is null, which takes the Business-or-null branch below.
        val stateValue = state.value
        val paymentAccount = stateValue.paymentAccountList
            .find { it.isApplied }
        val method = when (key) {
            is PaymentAccountUniqueKey.Business -> {
                // Switching to a business account uses that account's default method; if it has
                // none, method is null and nothing is stored.
                businessRepository.fetchBusinessAccount(key.accountId)
                    .find { it.isDefault }
            }
            is PaymentAccountUniqueKey.Private -> {
                // For a Private key, the branch depends on the account currently marked as
                // applied, not on the key itself.
                when (paymentAccount?.paymentAccount) {
                    // A private account that is already applied needs no update
                    is AccountGroup.Private -> { null }
                    is AccountGroup.Business, null -> {
                        when (dispatchMode) {
                            // RideShare accepts only an available online private method; if there
                            // is none, method is null and the early return below leaves the
                            // settings unchanged, whereas Limited and Taxi fall back to a default
                            // Cash method.
                            AppMode.NormalDispatchMode.RideShare -> {
                                newPaymentRepository.getAvailableOnlinePrivatePaymentMethod()
                            }
                            AppMode.NormalDispatchMode.Limited,
                            AppMode.NormalDispatchMode.Taxi -> {
                                newPaymentRepository.getAvailableOnlinePrivatePaymentMethod()
                                    ?: PaymentMethod.Private.Cash(isDefault = true)
                            }
                        }
                    }
                }
            }
        }
        // The elvis return skips the settings write whenever no method was chosen in the branches
        // above.
        updateNormalPaymentMethod(method ?: return, dispatchMode)
    }

    /**
     * Stores method for the given mode and re-applies the coupon to the methods already stored for
     * the other two modes; for example, with mode Taxi the RideShare and Limited methods keep
     * their own method but get the new coupon, and a null method stays null.
     */
    override suspend fun updateNormalPaymentMethod(method: PaymentMethod, coupon: AppliedCoupon, mode: AppMode.NormalDispatchMode) {
        normalOrderRepository.updateNormalDispatchSettings { settings ->
            val applyCoupon: PaymentMethod.() -> PaymentMethod = { withAppliedCoupon(this, coupon) }
            val paymentMethodTaxi = settings.dispatchSettingsTaxi
            val paymentMethodRideShare = settings.dispatchSettingsWithRideShare
            val paymentMethodLimited = settings.dispatchSettingsCollaboration
            when (mode) {
                AppMode.NormalDispatchMode.Limited -> {
                    settings.copy(
                        dispatchSettingsTaxi = paymentMethodTaxi.copy(paymentMethod = paymentMethodTaxi.paymentMethod?.applyCoupon()),
                        dispatchSettingsWithRideShare = paymentMethodRideShare.copy(paymentMethod = paymentMethodRideShare.paymentMethod?.applyCoupon()),
                        dispatchSettingsCollaboration = paymentMethodLimited.copy(paymentMethod = method.applyCoupon()),
                    )
                }
                AppMode.NormalDispatchMode.RideShare -> {
                    settings.copy(
                        dispatchSettingsTaxi = paymentMethodTaxi.copy(paymentMethod = paymentMethodTaxi.paymentMethod?.applyCoupon()),
                        dispatchSettingsWithRideShare = paymentMethodRideShare.copy(paymentMethod = method.applyCoupon()),
                        dispatchSettingsCollaboration = paymentMethodLimited.copy(paymentMethod = paymentMethodLimited.paymentMethod?.applyCoupon()),
                    )
                }
                AppMode.NormalDispatchMode.Taxi -> {
                    settings.copy(
                        dispatchSettingsTaxi = paymentMethodTaxi.copy(paymentMethod = method.applyCoupon()),
                        dispatchSettingsWithRideShare = paymentMethodRideShare.copy(paymentMethod = paymentMethodRideShare.paymentMethod?.applyCoupon()),
                        dispatchSettingsCollaboration = paymentMethodLimited.copy(paymentMethod = paymentMethodLimited.paymentMethod?.applyCoupon()),
                    )
                }
            }
        }
    }

    // Only coupon-applicable payment methods take the coupon; others stay unchanged
    private fun withAppliedCoupon(method: PaymentMethod, coupon: AppliedCoupon): PaymentMethod {
        // The coupon is given only to methods of type PaymentMethod.CouponApplicable; any other
        // method is returned as it is.
        return if (method is PaymentMethod.CouponApplicable) method.withAppliedCoupon(coupon = coupon) else method
    }

    /**
     * Unlike the public overload, this replaces only the method of the given mode and leaves the
     * coupons and the other two modes' settings as they are.
     */
    private suspend fun updateNormalPaymentMethod(method: PaymentMethod, dispatchMode: AppMode.NormalDispatchMode) {
        normalOrderRepository.updateNormalDispatchSettings { builder ->
            when (dispatchMode) {
                AppMode.NormalDispatchMode.Limited -> {
                    builder.copy(
                        dispatchSettingsCollaboration = builder.dispatchSettingsCollaboration.copy(paymentMethod = method)
                    )
                }
                AppMode.NormalDispatchMode.RideShare -> {
                    builder.copy(
                        dispatchSettingsWithRideShare = builder.dispatchSettingsWithRideShare.copy(paymentMethod = method)
                    )
                }
                AppMode.NormalDispatchMode.Taxi -> {
                    builder.copy(
                        dispatchSettingsTaxi = builder.dispatchSettingsTaxi.copy(paymentMethod = method)
                    )
                }
            }
        }
    }

}
