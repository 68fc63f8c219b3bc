/*
 * Drives a screen for choosing how to pay, and which coupon to use, for an order. Use case streams
 * and the app's order type are turned into LiveData and StateFlow outputs. Clicks are pushed into
 * PublishProcessors, which the screen reads back as dialog and screen-transition Flowables. Two
 * BehaviorProcessors hold the chosen payment type and the coupon-selected flag, and they feed the
 * title, icon, summary and coupon applicability. The payment type has no initial value, so those
 * outputs stay silent until selectPaymentType is first called. The init block mirrors account
 * settings into the UI state before asking the use case to load.
 */
package jp.soldario.userapp.viewmodel.payment

import app.summary.RideSummary
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import app.account.group.AccountGroup
import app.binding.util.ClickAction
import app.booking.CouponLists
import app.booking.CouponListsKt
import crash.CrashReporter
import app.map.state.PaymentCard
import app.payment.listener.PaymentMethodListAdapterUiRequestListener
import app.paymentmethod.ui.ReservePaymentMethodListActivityUiModel
import app.payment.ui.BusinessPaymentMethodAdapter
import app.payment.ui.BusinessPaymentMethodListItem
import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.PaymentAccountListItem
import app.di2.ResourceIds
import app.core.StreamHolder
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.PaymentType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.ui.CouponListItem
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.extentions.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.rx3.asFlowable
import logging.ErrorLogger
import jp.soldario.userapp.domain.usecase.payment.ReservePaymentMethodListActivityUseCase

class ReservePaymentMethodListActivityViewModel(
    private val useCase: ReservePaymentMethodListActivityUseCase,
    private val appState: AppState,
    private val crashReporter: CrashReporter
) : ViewModel(), PaymentMethodListAdapterUiRequestListener, RideSummary {

    /**
     * One-shot dialog requests, delivered only to whoever is subscribed to getShowDialogActions at
     * the time.
     */
    sealed interface ShowDialogAction {
        object ShowCardNotAddedDialog : ShowDialogAction
        data class ErrorDialog(@StringRes val messageResId: Int) : ShowDialogAction
    }

    /**
     * Navigation requests, emitted through screenTransitionActionProcessor and read through
     * getScreenTransitionActions.
     */
    sealed interface ScreenTransitionAction {
        object NavigateToPaymentCompleted : ScreenTransitionAction
        object OnBackPressed : ScreenTransitionAction
        object NavigateToAddPaymentMethod : ScreenTransitionAction
        object NavigateBack : ScreenTransitionAction
    }

    /**
     * A PublishProcessor keeps nothing, so an action emitted while the screen is not subscribed is
     * lost; toSerialized lets onNext come from coroutines and click handlers on different threads.
     */
    private val showDialogActionProcessor: FlowableProcessor<ShowDialogAction> =
        PublishProcessor.create<ShowDialogAction>().toSerialized()

    private val screenTransitionActionProcessor: FlowableProcessor<ScreenTransitionAction> =
        PublishProcessor.create<ScreenTransitionAction>().toSerialized()

    /**
     * It has no default value, so the title, icon, summary and coupon items emit nothing until
     * selectPaymentType pushes the first type; a BehaviorProcessor replays the latest type to
     * later subscribers.
     */
    private val currentPaymentTypeProcessor: FlowableProcessor<PaymentType> =
        BehaviorProcessor.create<PaymentType>().toSerialized()

    /**
     * It starts at false, so the summary can emit as soon as a payment type is known.
     */
    private val isCouponSelectedProcessor: FlowableProcessor<Boolean> =
        BehaviorProcessor.createDefault(false).toSerialized()

    /**
     * Only this class writes the state; getUiState hands out the read-only view below.
     */
    private val mutableUiState = MutableStateFlow(ReservePaymentMethodListActivityUiModel())
    private val uiState: StateFlow<ReservePaymentMethodListActivityUiModel> = mutableUiState.asStateFlow()
    private val paymentMethodsFlow = useCase.getCouponHistoryStore()

    /**
     * Each private method becomes a PaymentCard, and any other PaymentMethod subtype throws
     * IllegalStateException through error(). Eager sharing with an empty list as the start value
     * lets the add-card clicks read value at once, so they count 0 cards before the first load.
     */
    private val paymentMethodListFlow: StateFlow<List<PaymentCard>> = useCase.observeMethods()
        .map { paymentMethods ->
            paymentMethods.map { paymentMethod ->
                when (paymentMethod) {
                    is PaymentMethod.Private.CreditCard -> PaymentCard.CreditCard.from(paymentMethod)
                    is PaymentMethod.Private.CABCard -> PaymentCard.CabCard.from(paymentMethod)
                    else -> error("Must not be reached here.")
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * It holds Option.None until the first coupon history arrives; the coupon lookups and
     * availability checks below treat None as no data.
     */
    private val couponListStateFlow: StateFlow<Option<CouponLists>> = useCase.observeCouponHistory()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * hide() hands out read-only views, so callers cannot push actions into the processors.
     */
    private val showDialogActions: Flowable<ShowDialogAction> = showDialogActionProcessor.hide()
    private val screenTransitionActions: Flowable<ScreenTransitionAction> = screenTransitionActionProcessor.hide()

    /**
     * Only OnItemClick changes the applied payment account; any other adapter action is ignored.
     * The launch runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    private val paymentAccountListAdapterUiAction: (PaymentAccountAdapter.AdapterAction) -> Unit = { action ->
        viewModelScope.launch {
            if (action is PaymentAccountAdapter.AdapterAction.OnItemClick) {
                useCase.updatePaymentAccount(action.paymentAccountUniqueKey)
            }
        }
    }

    private val businessPaymentMethodListAdapterUiAction: (BusinessPaymentMethodAdapter.UiAction) -> Unit =
        { action ->
            viewModelScope.launch {
                val isItemClick = action is BusinessPaymentMethodAdapter.UiAction.OnItemClick
            }
        }

    /**
     * Only credit cards count toward this limit. For example, 4 credit cards and 5 CAB cards still
     * navigate to the add screen, while 5 credit cards show the limit-exceeded dialog.
     */
    private val addPaymentMethodAction = object : ClickAction {
        override fun perform() {
            val currentPaymentMethodList = paymentMethodListFlow.value
                .filterIsInstance<PaymentCard.CreditCard>()
            if (currentPaymentMethodList.size < 5) {
                screenTransitionActionProcessor.onNext(ScreenTransitionAction.NavigateToAddPaymentMethod)
            } else {
                showDialogActionProcessor.onNext(ShowDialogAction.ErrorDialog(ResourceIds.paymentMethodLimitExceeded))
            }
        }
    }
    /**
     * Only CAB cards count: at 5 or more the limit dialog is shown. Otherwise true is emitted on
     * StreamHolder.instance before the user fetch, and onClickAddNewCABCard emits false once the
     * fetch ends, on either outcome.
     */
    private val addNewCABCardAction = object : ClickAction {
        override fun perform() {
            val currentPaymentMethodList = paymentMethodListFlow.value
                .filterIsInstance<PaymentCard.CabCard>()
            if (currentPaymentMethodList.size >= 5) {
                showDialogActionProcessor.onNext(ShowDialogAction.ErrorDialog(ResourceIds.paymentMethodLimitExceeded))
            } else {
                StreamHolder.instance.emit(true)
                viewModelScope.launch { onClickAddNewCABCard() }
            }
        }
    }
    private val backButtonListener = View.OnClickListener {
        screenTransitionActionProcessor.onNext(ScreenTransitionAction.OnBackPressed)
    }

    /**
     * Shown in the opposite case to availableCouponVisibility. distinctUntilChanged drops repeats
     * when the coupon list or order type changes but the answer stays the same.
     */
    private val noAvailableCouponVisibility: LiveData<Int> = existsAvailableCoupon()
        .map(InvertedExistsCouponVisibilityMapper::toInvertedVisibility)
        .distinctUntilChanged()
        .toLiveData()

    /**
     * Built on its own call to existsAvailableCoupon, so it subscribes to the coupon and
     * order-type streams separately from the other visibility outputs.
     */
    private val availableCouponVisibility: LiveData<Int> = existsAvailableCoupon()
        .map(ExistsCouponVisibilityMapper::toVisibility)
        .distinctUntilChanged()
        .toLiveData()

    /**
     * Only selectPaymentType feeds this processor, and it only pushes CREDIT_CARD, CAB_CARD, CASH
     * or BILLING, all of which the label mapper handles.
     */
    private val paymentTypeTitle = currentPaymentTypeProcessor
        .map { PaymentTypeLabelMapper.toLabel(it) }
        .distinctUntilChanged()
        .toLiveData()

    private val paymentTypeIcon = currentPaymentTypeProcessor
        .map { PaymentTypeIconMapper.toIcon(it) }
        .distinctUntilChanged()
        .toLiveData()

    /**
     * This gives the same value as availableCouponVisibility, computed from a third subscription
     * to existsAvailableCoupon.
     */
    private val couponVisibility: LiveData<Int> = existsAvailableCoupon()
        .map { CouponVisibilityMapper.toVisibility(it) }
        .distinctUntilChanged()
        .toLiveData()

    /**
     * combineLatest waits for both inputs; with the flag defaulting to false, the first
     * selectPaymentType yields the without-coupon text. For example, CREDIT_CARD with true gives
     * the with-coupon text, and CASH with true still gives the without-coupon text. There is no
     * distinctUntilChanged, so each updateCouponSelected call re-emits the label.
     */
    private val paymentTypeSummary = Flowables.combineLatest(
        currentPaymentTypeProcessor, isCouponSelectedProcessor
    ).map(CouponSelectionLabelMapper::toLabel)
        .toLiveData()

    init {
        // Mirror the use case's payment method list into the UI state, then load it.
        viewModelScope.launch {
            // Every account-settings emission rebuilds three parts of the state: the account rows,
            // the business billing rows, and the payment method type resolved from the account
            // list.
            useCase.accountSettings
                .onEach { domainModel ->
                    mutableUiState.update {
                        // These arguments are positional, so their order must match the model's
                        // constructor parameters.
                        copy(
                            domainModel.paymentAccountList.map { item ->
                                when (val accountGroup = item.paymentAccount) {
                                    is AccountGroup.Private -> PaymentAccountListItem.Private(item.isApplied)
                                    is AccountGroup.Business -> PaymentAccountListItem.Business(
                                        item.isApplied,
                                        accountGroup.accountId,
                                        accountGroup.groupName
                                    )
                                }
                            },
                            domainModel.businessPaymentMethodList.map { item ->
                                when (val paymentMethod = item.paymentMethod) {
                                    is PaymentMethod.Business.Billing ->
                                        BusinessPaymentMethodListItem.Billing(paymentMethod.paymentId, item.isApplied)
                                }
                            },
                            ReservePaymentMethodListActivityUiModel.PaymentMethodType.resolve(domainModel.paymentAccountList)
                        )
                    }
                }
                .launchIn(this)
            // The collector launched above starts only once this coroutine suspends, and initialize
            // emits from the IO dispatcher into a flow that drops what no collector takes: yield lets
            // it subscribe first.
            yield()
            useCase.initialize()
        }
    }

    /**
     * Emits nothing while the coupon history is None. After that, it emits on each change to the
     * coupons or the order type, passing filterCouponLists a predicate that keeps a coupon only if
     * its discount type is allowed. For example, under NORMAL a RESERVE_SYSTEM_FEE_FREE coupon
     * fails the predicate.
     */
    private fun couponListUpdates(): Flow<CouponLists> =
        combine(couponListStateFlow, appState.getOrderTypeState()) { couponListOption, orderType ->
            couponListOption to orderType
        }
            .filter { (couponListOption, _) -> couponListOption.isSome() }
            .map { (couponListOption, orderType) ->
                val couponLists = couponListOption.unwrap()
                val availableTypes = orderType.availableDiscountTypes()
                CouponListsKt.filterCouponLists(couponLists) { coupon: Coupon -> availableTypes.contains(coupon.discountType) }
            }

    /**
     * None becomes empty lists, so this reads false until coupon data arrives. Each call returns a
     * new Flowable. For example, if the only available coupon is RESERVE_SYSTEM_FEE_FREE,
     * RESERVATION gives true and NORMAL gives false.
     */
    private fun existsAvailableCoupon(): Flowable<Boolean> {
        return couponListStateFlow.asFlowable()
            .combineLatest(appState.getOrderTypeState().asFlowable())
            .map { (couponListOption, orderType) ->
                val couponLists = couponListOption.orNull().orEmpty()
                val availableTypes = orderType.availableDiscountTypes()
                couponLists.availableList.any { availableTypes.contains(it.discountType) }
            }
    }

    /**
     * Cash and CAB card accept every coupon. The card-like types accept only
     * RESERVE_SYSTEM_FEE_FREE, and only for a premium user; FARE_DISCOUNT and UNKNOWN are never
     * applicable to them. Both whens list every case with no else, so a new payment or discount
     * type must be added here before this compiles.
     */
    private fun Coupon.isApplicableFor(paymentType: PaymentType, isPremium: Boolean): Boolean =
        when (paymentType) {
            PaymentType.CASH,
            PaymentType.CAB_CARD -> true
            PaymentType.CREDIT_CARD,
            PaymentType.APPLE_PAY,
            PaymentType.RINGO_PASS,
            PaymentType.QR,
            PaymentType.BILLING -> when (discountType) {
                CouponDiscountType.RESERVE_SYSTEM_FEE_FREE -> isPremium
                CouponDiscountType.FARE_DISCOUNT,
                CouponDiscountType.UNKNOWN -> false
            }
        }

    /**
     * A null list set becomes three empty lists, so the availability check sees no coupons.
     */
    private fun CouponLists?.orEmpty(): CouponLists =
        this ?: CouponLists(emptyList(), emptyList(), emptyList())

    /**
     * UNKNOWN appears in neither set, so UNKNOWN coupons are always filtered out of the shown list
     * and the availability check.
     */
    private fun OrderType.availableDiscountTypes(): Set<CouponDiscountType> = when (this) {
        OrderType.NORMAL -> setOf(CouponDiscountType.FARE_DISCOUNT)
        OrderType.RESERVATION -> setOf(
            CouponDiscountType.FARE_DISCOUNT,
            CouponDiscountType.RESERVE_SYSTEM_FEE_FREE
        )
    }

    /**
     * Each call builds a new LiveData. It emits only after the filtered coupons, a selected
     * payment type and an account are all known, and it re-emits when any of them changes. Coupons
     * are sorted with CouponFareComparator, so those without a fare discount come first and the
     * rest follow in ascending order. A list equal to the previous one is dropped.
     */
    fun couponListItems(): LiveData<List<CouponListItem>> {
        return Flowables.combineLatest(
            couponListUpdates().asFlowable(),
            currentPaymentTypeProcessor,
            useCase.observeAccounts().asFlowable()
        ) { couponList, paymentType, user ->
            couponList.availableList
                .sortedWith(CouponFareComparator)
                .map { coupon ->
                    val isPremium = user.isPremium
                    // The item carries both the applicability for the current payment type and the
                    // premium flag that applicability was judged with.
                    CouponListItem.from(
                        coupon,
                        coupon.isApplicableFor(paymentType, isPremium),
                        isPremium
                    )
                }
        }.distinctUntilChanged()
            .toLiveData()
    }

    /**
     * The same lambda instance is returned each time.
     */
    fun getBusinessPaymentMethodListAdapterUiAction() = businessPaymentMethodListAdapterUiAction

    fun getPaymentMethodListFlow() = paymentMethodListFlow

    fun getNoAvailableCouponVisibility() = noAvailableCouponVisibility

    fun getPaymentTypeSummary() = paymentTypeSummary

    fun getAvailableCouponVisibility() = availableCouponVisibility

    fun getPaymentTypeTitle() = paymentTypeTitle

    fun getPaymentTypeIcon() = paymentTypeIcon

    fun getCouponVisibility() = couponVisibility

    fun getBackButtonListener() = backButtonListener

    fun getPaymentAccountListAdapterUiAction() = paymentAccountListAdapterUiAction

    /**
     * These are hot events, so a transition emitted before the screen subscribes is not replayed.
     */
    fun getScreenTransitionActions() = screenTransitionActions

    /**
     * Returned exactly as the use case's getCouponHistoryStore gave it at construction.
     */
    fun getPaymentMethodsFlow() = paymentMethodsFlow

    fun getShowDialogActions() = showDialogActions

    fun getUiState() = uiState

    fun requestPopBack(
        paymentMethodUniqueKey: PaymentMethodUniqueKey,
        couponHistoryId: CouponHistoryId?
    ) {
        // NavigateBack is sent only after updatePaymentMethodIfNeeded returns. If it throws, the
        // coroutine ends without navigating. A null coupon id is passed through as is.
        viewModelScope.launch {
            useCase.updatePaymentMethodIfNeeded(paymentMethodUniqueKey, couponHistoryId)
            screenTransitionActionProcessor.onNext(ScreenTransitionAction.NavigateBack)
        }
    }

    fun sendCouponSelectionEvent(couponHistoryId: CouponHistoryId, isSelected: Boolean) {
        // The lookup uses the unfiltered coupon history, so a coupon hidden by the order type can
        // still be found here.
        if (couponListStateFlow.value.isNone()) {
            ErrorLogger.log("couponList is None.")
            return
        }
        val discountType = couponListStateFlow.value.unwrap().availableList
            .find { it.couponHistoryId == couponHistoryId }
            ?.discountType
        // An id missing from the available list is reported to the crash reporter and no analytics
        // event is sent.
        if (discountType == null) {
            crashReporter.report(IllegalStateException("NoSuchElementException has occurred when sending SELECT/DESELECT COUPON Analytics Event."))
            return
        }
        val eventType = if (isSelected) {
            AnalyticsEventType.SELECT_COUPON
        } else {
            AnalyticsEventType.DESELECT_COUPON
        }
        // The event carries the coupon history id and the discount type's toString() as its
        // parameters.
        AnalyticsTracker2.track(
            AnalyticsData(
                eventType,
                mapOf(
                    EventParamsKey.ID to couponHistoryId,
                    EventParamsKey.TYPE to discountType.toString()
                )
            )
        )
    }

    /**
     * This only changes the summary label; the coupon list and its applicability ignore it.
     */
    fun updateCouponSelected(selected: Boolean) {
        isCouponSelectedProcessor.onNext(selected)
    }

    /**
     * None throws IllegalStateException. Every other key maps to one of the four types that the
     * title, icon and summary mappers accept.
     */
    fun selectPaymentType(paymentMethodUniqueKey: PaymentMethodUniqueKey) {
        val paymentType = when (paymentMethodUniqueKey) {
            is PaymentMethodUniqueKey.CreditCard -> PaymentType.CREDIT_CARD
            is PaymentMethodUniqueKey.CABCard -> PaymentType.CAB_CARD
            is PaymentMethodUniqueKey.Cash -> PaymentType.CASH
            is PaymentMethodUniqueKey.Billing -> PaymentType.BILLING
            is PaymentMethodUniqueKey.None -> error("Payment method key must not be none.")
        }
        currentPaymentTypeProcessor.onNext(paymentType)
    }

    /**
     * On both outcomes, false is emitted on StreamHolder.instance first, to match the true sent by
     * addNewCABCardAction.
     */
    private suspend fun onClickAddNewCABCard() {
        runCatching {
            useCase.fetchUser()
        }.onSuccess { accountSetting ->
            StreamHolder.instance.emit(false)
            // Only a user with a verified e-mail goes on to add the CAB card; otherwise the
            // mail-registration suggestion is shown.
            if (accountSetting.isEmailVerified) {
                screenTransitionActionProcessor.onNext(ScreenTransitionAction.NavigateToPaymentCompleted)
            } else {
                showDialogActionProcessor.onNext(ShowDialogAction.ShowCardNotAddedDialog)
            }
        }.onFailure { throwable ->
            StreamHolder.instance.emit(false)
            // The dialog text comes from the first APIErrorCode whose serviceErrorCode equals the
            // error code's name, with APIErrorCode.NONE when none matches. A throwable that is not
            // a BaseSystemApiException is looked up under BaseSystemErrorCode.UNKNOWN's name.
            val errorCode = when (throwable) {
                is BaseSystemApiException -> throwable.errorCode.name
                else -> BaseSystemErrorCode.UNKNOWN.name
            }.let { errorCodeName ->
                APIErrorCode.values().filter { it.serviceErrorCode == errorCodeName }
            }.firstOrNull().let { errorCode ->
                errorCode ?: APIErrorCode.NONE
            }
            showDialogActionProcessor.onNext(
                ShowDialogAction.ErrorDialog(errorCode.errorMessageId)
            )
        }
    }

    /**
     * The shared action is returned, so the credit-card count is read from paymentMethodListFlow
     * at click time, not when the binding takes it.
     */
    override fun addPaymentMethodClick(): ClickAction {
        return addPaymentMethodAction
    }

    // The same two footer clicks under the names the footer's binding reads (RideSummary).
    override val onClickAddNewCreditCard: ClickAction get() = addPaymentMethodAction

    override val onClickAddNewCABCard: ClickAction get() = addNewCABCardAction

    /**
     * This returns the same object as onClickAddNewCABCard.
     */
    override fun addNewCABCardClick(): ClickAction {
        return addNewCABCardAction
    }
}
