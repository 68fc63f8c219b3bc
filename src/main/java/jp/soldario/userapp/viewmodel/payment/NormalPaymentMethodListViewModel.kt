/*
 * Backs a payment method selection screen for one normal dispatch mode, which is read from
 * saved-state arguments. Repository streams are turned into eagerly started StateFlows for the
 * applied method, the card list and the coupons. The settings collected in init fill the account
 * and business-method parts of the UI model. Taps send one-shot navigation and dialog events
 * through serialized PublishProcessors. The chosen payment type and the coupon toggle are held in
 * BehaviorProcessors that drive the title, icon, label and coupon-list LiveData. Coupons are
 * limited to the discount types that the current AppState order type allows, and requestPopBack
 * writes the chosen method and coupon before leaving.
 */
package jp.soldario.userapp.viewmodel.payment

import app.account.group.AccountGroup
import app.payment.ui.BusinessPaymentMethodAdapter
import app.payment.ui.BusinessPaymentMethodListItem
import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.PaymentAccountListItem
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.map.state.PaymentCard
import app.binding.util.ClickAction
import crash.CrashReporter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.CouponAppliedType
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.PaymentType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.ui.CouponListItem
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.domain.model.ui.TextColor
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.extentions.update
import jp.soldario.userapp.util.extentions.visibilityOrGone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.rx3.asFlowable
import logging.ErrorLogger
import app.booking.CouponLists
import app.booking.CouponListsKt
import app.core.StreamHolder
import app.zenmedex.PaymentRepository
import resources.Colors
import resources.Strings
import app.summary.RideSummary
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.paymentmethod.ui.NormalPaymentMethodListFragmentUiModel
import jp.soldario.userapp.viewmodel.coupon.CouponDeadlineComparator

/**
 * SavedStateHandle is read once, at construction, for the dispatch mode; it is not kept as a
 * field.
 */
class NormalPaymentMethodListViewModel(
    savedStateHandle: SavedStateHandle,
    private val useCase: PaymentRepository,
    private val appState: AppState,
    private val crashReporter: CrashReporter
) : BaseViewModel(), RideSummary {
    /**
     * Only the settings collector started in init writes this; the screen reads the read-only
     * state below.
     */
    private val mutableState = MutableStateFlow(NormalPaymentMethodListFragmentUiModel())

    val state: StateFlow<NormalPaymentMethodListFragmentUiModel> =
        mutableState.asStateFlow()

    /**
     * requireNotNull makes construction fail at once when the screen was opened without this
     * argument.
     */
    private val dispatchMode: AppMode.NormalDispatchMode =
        requireNotNull(savedStateHandle.get<AppMode.NormalDispatchMode>("ARGS_DISPATCH_MODE"))

    /**
     * Eagerly starts collecting as soon as the ViewModel is created; until the repository first
     * emits, the value is Option.None.
     */
    val selectedPayment = useCase.observeAppliedPaymentMethod(dispatchMode)
        .stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * Only private credit cards and CAB cards are expected here; any other method type throws
     * IllegalStateException inside map. For example, two credit cards and one CAB card in Taxi
     * mode give four entries, the last being NoCard.
     */
    val paymentMethodItems: StateFlow<List<PaymentCard>> = useCase.observePaymentMethods()
        .map { paymentMethods ->
            val cards = paymentMethods.map {
                when (it) {
                    is PaymentMethod.Private.CreditCard -> PaymentCard.CreditCard.from(it)
                    is PaymentMethod.Private.CABCard -> PaymentCard.CabCard.from(it)
                    else -> throw IllegalStateException("Must not be reached here.")
                }
            }

            // Taxi and limited dispatch list an extra NoCard entry after the cards.
            when (dispatchMode) {
                is AppMode.NormalDispatchMode.Limited,
                is AppMode.NormalDispatchMode.Taxi -> {
                    cards + PaymentCard.NoCard
                }

                is AppMode.NormalDispatchMode.RideShare -> cards
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Stays Option.None until coupons first arrive: existsAvailableCoupon reads None as an empty
     * list, while couponListUpdates skips it.
     */
    private val couponState: StateFlow<Option<CouponLists>> = useCase.observeCoupons()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * PublishProcessor delivers only to current subscribers, so a dialog event sent while nothing
     * is subscribed is lost. toSerialized lets onNext be called from click handlers and from
     * coroutines.
     */
    private val showDialogActionProcessor =
        PublishProcessor.create<ShowDialogAction>().toSerialized()

    private val screenTransitionActionProcessor =
        PublishProcessor.create<ScreenTransitionAction>().toSerialized()

    /**
     * Has no default value, so the title, icon, coupon label and coupon items stay silent until
     * onPaymentMethodSelected first emits.
     */
    private val currentPaymentTypeProcessor =
        BehaviorProcessor.create<PaymentType>().toSerialized()

    /**
     * Starts at false, so couponLabel waits only on the payment type for its first value.
     */
    private val couponSelectedProcessor =
        BehaviorProcessor.createDefault(false).toSerialized()

    /**
     * hide() exposes a plain Flowable, so subscribers cannot push events into the processor.
     */
    val showDialogActions: Flowable<ShowDialogAction> =
        showDialogActionProcessor.hide()

    val screenTransitionActions: Flowable<ScreenTransitionAction> =
        screenTransitionActionProcessor.hide()

    /**
     * Only item clicks are acted on; any other adapter action launches a coroutine that does
     * nothing. The coroutine is needed because updatePaymentAccount is a suspend call.
     */
    val paymentAccountListAdapterUiAction: (PaymentAccountAdapter.AdapterAction) -> Unit =
        {
            viewModelScope.launch {
                if (it is PaymentAccountAdapter.AdapterAction.OnItemClick) {
                    useCase.updatePaymentAccount(
                        key = it.paymentAccountUniqueKey,
                        dispatchMode = dispatchMode
                    )
                }
            }
        }

    val businessPaymentMethodListAdapterUiAction: (BusinessPaymentMethodAdapter.UiAction) -> Unit =
        {
            viewModelScope.launch {
                val isRoot =
                    it is BusinessPaymentMethodAdapter.UiAction.OnItemClick
            }
        }

    /**
     * Counts only credit-card entries in the current list; CAB cards and NoCard do not count. With
     * four cards it navigates to the add screen; with five it shows the error dialog.
     */
    override val onClickAddNewCreditCard: ClickAction = ClickAction {
        val creditCards = paymentMethodItems.value.filterIsInstance<PaymentCard.CreditCard>()

        // At most five cards of a kind can be registered.
        if (creditCards.size < 5) {
            screenTransitionActionProcessor.onNext(
                ScreenTransitionAction.NavigateToAddCreditCard
            )
        } else {
            showDialogActionProcessor.onNext(
                ShowDialogAction.ErrorDialog(Strings.error_too_many_cards)
            )
        }
    }

    /**
     * The limit check matches the credit-card one, but adding a CAB card also needs a fresh user
     * fetch with a verified email.
     */
    override val onClickAddNewCABCard: ClickAction = ClickAction {
        val cabCards = paymentMethodItems.value.filterIsInstance<PaymentCard.CabCard>()

        if (cabCards.size < 5) {
            // Each outcome of fetchUser below emits false, so the flag set here is reset whichever
            // way the fetch ends.
            StreamHolder.instance.emit(true)
            viewModelScope.launch {
                runCatching {
                    useCase.fetchUser()
                }.onSuccess { user ->
                    StreamHolder.instance.emit(false)
                    if (user.isEmailVerified) {
                        screenTransitionActionProcessor.onNext(
                            ScreenTransitionAction.NavigateToPaymentDetail
                        )
                    } else {
                        showDialogActionProcessor.onNext(ShowDialogAction.CardAddFailedDialog)
                    }
                }.onFailure { e ->
                    StreamHolder.instance.emit(false)
                    // Any failure that is not a base system API error is treated as UNKNOWN.
                    val errorCode = if (e is BaseSystemApiException) {
                        e.errorCode
                    } else {
                        BaseSystemErrorCode.UNKNOWN
                    }
                    // Maps the base system error to the API error carrying the message to show.
                    val apiErrorCode = APIErrorCode.values()
                        .filter { it.serviceErrorCode == errorCode.name }
                        .firstOrNull() ?: APIErrorCode.NONE
                    // If no APIErrorCode has a serviceErrorCode equal to the error's name, NONE is
                    // used, and its message id is shown.
                    showDialogActionProcessor.onNext(
                        ShowDialogAction.ErrorDialog(apiErrorCode.errorMessageId)
                    )
                }
            }
        } else {
            showDialogActionProcessor.onNext(
                ShowDialogAction.ErrorDialog(Strings.error_too_many_cards)
            )
        }
    }

    /**
     * Does nothing but emit a navigation to the coupon list.
     */
    val closeClickListener = View.OnClickListener {
        screenTransitionActionProcessor.onNext(ScreenTransitionAction.NavigateToCouponList)
    }

    /**
     * The complement of couponVisibility. Each call to existsAvailableCoupon builds its own chain,
     * and distinctUntilChanged keeps coupon updates that don't flip the result from reposting the
     * same visibility.
     */
    val emptyCouponVisibility: LiveData<Int> =
        existsAvailableCoupon()
            .map { visibilityOrGone(!it) }
            .distinctUntilChanged()
            .toLiveData()

    val couponVisibility: LiveData<Int> =
        existsAvailableCoupon()
            .map { visibilityOrGone(it) }
            .distinctUntilChanged()
            .toLiveData()

    /**
     * Only onPaymentMethodSelected feeds this processor, and it yields just CASH, CAB_CARD,
     * CREDIT_CARD or BILLING. The throwing branch covers the remaining enum values so the when
     * stays exhaustive. CAB card shares the cash title.
     */
    val paymentTypeTitle: LiveData<Text> =
        currentPaymentTypeProcessor
            .map { paymentType ->
                when (paymentType) {
                    PaymentType.CASH,
                    PaymentType.CAB_CARD -> Text.of(Strings.payment_type_title_cash)

                    PaymentType.CREDIT_CARD,
                    PaymentType.BILLING -> Text.of(Strings.payment_type_title_card)

                    PaymentType.APPLE_PAY,
                    PaymentType.RINGO_PASS,
                    PaymentType.QR -> throw IllegalArgumentException(
                        "Unexpected PaymentType ($paymentType) is given."
                    )
                }
            }
            .distinctUntilChanged()
            .toLiveData()

    /**
     * Uses the same grouping as the title: cash and CAB card get the cash color, credit card and
     * billing get the card color.
     */
    val paymentTypeIcon: LiveData<TextColor.ColorResource> =
        currentPaymentTypeProcessor
            .map { paymentType ->
                when (paymentType) {
                    PaymentType.CASH,
                    PaymentType.CAB_CARD -> TextColor.ColorResource(Colors.payment_type_cash)

                    PaymentType.CREDIT_CARD,
                    PaymentType.BILLING -> TextColor.ColorResource(Colors.payment_type_card)

                    PaymentType.APPLE_PAY,
                    PaymentType.RINGO_PASS,
                    PaymentType.QR -> throw IllegalArgumentException(
                        "Unexpected PaymentType ($paymentType) is given."
                    )
                }
            }
            .distinctUntilChanged()
            .toLiveData()

    /**
     * Same source and mapping as couponVisibility, exposed separately for the badge.
     */
    val couponBadgeVisibility: LiveData<Int> =
        existsAvailableCoupon()
            .map { visibilityOrGone(it) }
            .distinctUntilChanged()
            .toLiveData()

    /**
     * Emits on any change to either input. For example, CREDIT_CARD with the toggle on gives the
     * card-selected label, and CASH with the toggle on still gives the default. Without
     * distinctUntilChanged, identical labels can be posted again.
     */
    val couponLabel: LiveData<Text> =
        Flowables.combineLatest(currentPaymentTypeProcessor, couponSelectedProcessor)
            .map { (paymentType, isCouponSelected) ->
                when (paymentType) {
                    PaymentType.CASH,
                    PaymentType.CAB_CARD -> Text.of(Strings.coupon_label_default)

                    PaymentType.CREDIT_CARD,
                    PaymentType.BILLING -> {
                        if (isCouponSelected) {
                            Text.of(Strings.coupon_label_card_selected)
                        } else {
                            Text.of(Strings.coupon_label_default)
                        }
                    }

                    PaymentType.APPLE_PAY,
                    PaymentType.RINGO_PASS,
                    PaymentType.QR -> throw IllegalArgumentException(
                        "Unexpected PaymentType ($paymentType) is given."
                    )
                }
            }
            .toLiveData()

    /**
     * The collector is launched as a child of this coroutine, so it lives as long as
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            useCase.getSettings()
                .onEach { paymentMethodList ->
                    mutableState.update {
                        // The arguments are positional: account items, business method items, then
                        // the type resolved from the account list. Each private account keeps only
                        // its applied flag, and each business account also carries its id and
                        // group name.
                        copy(
                            paymentMethodList.paymentAccountList.map { item ->
                                when (val account = item.paymentAccount) {
                                    is AccountGroup.Private ->
                                        PaymentAccountListItem.Private(item.isApplied)

                                    is AccountGroup.Business ->
                                        PaymentAccountListItem.Business(
                                            item.isApplied,
                                            account.accountId,
                                            account.groupName
                                        )
                                }
                            },
                            paymentMethodList.businessPaymentMethodList.map { item ->
                                when (val paymentMethod = item.paymentMethod) {
                                    is PaymentMethod.Business.Billing ->
                                        BusinessPaymentMethodListItem.Billing(
                                            paymentMethod.paymentId,
                                            item.isApplied
                                        )
                                }
                            },
                            NormalPaymentMethodListFragmentUiModel.PaymentMethodType.resolve(paymentMethodList.paymentAccountList)
                        )
                    }
                }
                .launchIn(this)
            // The collector launched above starts only once this coroutine suspends, and initialize
            // emits from the Default dispatcher into a flow that drops what no collector takes: yield
            // lets it subscribe first, so the state update from the refreshed list is not missed.
            yield()
            useCase.initialize(dispatchMode)
        }
    }

    /**
     * NORMAL orders allow only fare discounts; RESERVATION orders also allow the
     * reserve-system-fee-free type. UNKNOWN is never allowed, so such coupons never count as
     * available.
     */
    private fun allowedDiscountTypesOf(
        orderType: OrderType
    ): Set<CouponDiscountType> {
        return when (orderType) {
            OrderType.NORMAL -> setOf(
                CouponDiscountType.FARE_DISCOUNT
            )

            OrderType.RESERVATION -> setOf(
                CouponDiscountType.FARE_DISCOUNT,
                CouponDiscountType.RESERVE_SYSTEM_FEE_FREE
            )
        }
    }

    /**
     * combine re-emits whenever the coupons or the order type change. Pairs without loaded coupons
     * are dropped, so subscribers see nothing until the first coupon list arrives. The rest are
     * narrowed with filterCouponLists using the allowed-type predicate.
     */
    fun couponListUpdates(): Flow<CouponLists> {
        return couponState.combine(appState.getOrderTypeState()) { couponListOrNone, orderType ->
            couponListOrNone to orderType
        }
            .filter { (couponListOrNone, _) ->
                couponListOrNone.isSome()
            }
            .map { (couponListOrNone, orderType) ->
                val couponLists = couponListOrNone.unwrap()
                val allowedDiscountTypes = allowedDiscountTypesOf(orderType)
                CouponListsKt.filterCouponLists(couponLists) { coupon: Coupon ->
                    allowedDiscountTypes.contains(coupon.discountType)
                }
            }
    }

    /**
     * Each call builds a new chain, which waits for coupons, a selected payment type and a user.
     * Available coupons are sorted by CouponDeadlineComparator. Each coupon's applicable flag
     * depends on the current payment type and the user's premium flag.
     */
    fun couponListItems(): LiveData<List<CouponListItem>> {
        return Flowables.combineLatest(
            couponListUpdates().asFlowable(),
            currentPaymentTypeProcessor,
            useCase.observeUser().asFlowable()
        ) { couponList, paymentType, user ->
            couponList.availableList
                .sortedWith(CouponDeadlineComparator())
                .map { coupon ->
                    val isPremium = user.isPremium
                    CouponListItem.from(
                        coupon,
                        checkCouponApplicable(coupon, paymentType, isPremium),
                        isPremium
                    )
                }
        }
            .distinctUntilChanged()
            .toLiveData()
    }

    /**
     * Emits false rather than waiting when coupons are not loaded yet. With only
     * reserve-system-fee-free coupons on a NORMAL order it also gives false, which shows the empty
     * view and hides the coupon and badge views.
     */
    private fun existsAvailableCoupon(): Flowable<Boolean> {
        return couponState.asFlowable()
            .combineLatest(appState.getOrderTypeState().asFlowable())
            .map { (couponListOrNone, orderType) ->
                val couponLists = couponListOrNone
                    .orNull()
                    .defaultCouponListOf()
                val allowedDiscountTypes = allowedDiscountTypesOf(orderType)
                couponLists
                    .availableList
                    .any { coupon ->
                        allowedDiscountTypes.contains(coupon.discountType)
                    }
            }
    }

    /**
     * With cash or CAB card, every coupon is applicable. With any other payment type, only
     * reserve-system-fee-free coupons for premium users are applicable. For example, a
     * FARE_DISCOUNT coupon with CREDIT_CARD gives false, while RESERVE_SYSTEM_FEE_FREE with
     * isPremium true gives true.
     */
    private fun checkCouponApplicable(
        coupon: Coupon,
        paymentType: PaymentType,
        isPremium: Boolean
    ): Boolean {
        return when (paymentType) {
            PaymentType.APPLE_PAY,
            PaymentType.CREDIT_CARD,
            PaymentType.RINGO_PASS,
            PaymentType.BILLING,
            PaymentType.QR -> {
                when (coupon.discountType) {
                    CouponDiscountType.UNKNOWN -> false
                    CouponDiscountType.RESERVE_SYSTEM_FEE_FREE -> isPremium
                    CouponDiscountType.FARE_DISCOUNT -> false
                }
            }

            PaymentType.CAB_CARD -> true
            PaymentType.CASH -> true
        }
    }

    /**
     * An extension on the nullable type, so a missing list becomes three empty lists instead of
     * null.
     */
    private fun CouponLists?.defaultCouponListOf(): CouponLists {
        return this ?: CouponLists(emptyList(), emptyList(), emptyList())
    }

    /**
     * Card and billing lookups must find a method, or checkNotNull throws IllegalStateException;
     * cash is built directly, and None always throws. The only caller, requestPopBack, catches
     * these and logs them.
     */
    private suspend fun paymentMethod(uniqueKey: PaymentMethodUniqueKey): PaymentMethod {
        return when (uniqueKey) {
            is PaymentMethodUniqueKey.CreditCard ->
                checkNotNull(useCase.getCreditCard(uniqueKey.memberId.toString()))

            is PaymentMethodUniqueKey.CABCard ->
                checkNotNull(useCase.getCabCard(uniqueKey.memberId.toString()))

            is PaymentMethodUniqueKey.Cash -> PaymentMethod.Private.Cash(true)

            is PaymentMethodUniqueKey.Billing ->
                checkNotNull(useCase.getBillingPaymentMethod(uniqueKey.paymentId))

            is PaymentMethodUniqueKey.None -> throw IllegalStateException("is UniqueKey.None")
        }
    }

    /**
     * Leaves the screen without writing any selection, unlike requestPopBack.
     */
    fun onClickBack() {
        screenTransitionActionProcessor.onNext(ScreenTransitionAction.PopBack)
    }

    // Before dispatch, applies the chosen payment method and coupon; then leaves the screen.
    fun requestPopBack(uniqueKey: PaymentMethodUniqueKey, couponHistoryId: CouponHistoryId?) {
        with(viewModelScope) {
            launch {
                try {
                    // The order type is read once, as a snapshot, for the coupon filtering below.
                    val orderType = appState.getOrderTypeState().value

                    // Outside the before-order phase nothing is written, and the screen simply
                    // pops.
                    if (appState.isBeforeNormalOrder()) {
                        val paymentMethod = paymentMethod(uniqueKey)
                        val allowedDiscountTypes = allowedDiscountTypesOf(orderType)
                        // selectedCoupon is searched in every available coupon, while the applied
                        // coupon is taken only from those allowed for the order type.
                        val coupons = couponState.value.orNull()?.availableList ?: emptyList()
                        val availableCoupons = coupons.filter { coupon ->
                            allowedDiscountTypes.contains(coupon.discountType)
                        }
                        val selectedCoupon = coupons.firstOrNull {
                            it.couponHistoryId == couponHistoryId
                        }
                        // With no coupon chosen, the result is Empty when no allowed coupon exists
                        // and None otherwise. For example, two fare-discount coupons on a NORMAL
                        // order with nothing chosen give None.
                        val appliedCoupon: AppliedCoupon = if (couponHistoryId == null) {
                            if (availableCoupons.isEmpty()) {
                                AppliedCoupon.Empty
                            } else {
                                AppliedCoupon.None
                            }
                        } else {
                            // first throws NoSuchElementException when the id is not among the
                            // allowed coupons; the catch below then logs it, and no PopBack is
                            // sent.
                            AppliedCoupon.Applied.Complete(
                                availableCoupons.first { it.couponHistoryId == couponHistoryId },
                                CouponAppliedType.USER_SELECTED
                            )
                        }

                        // Both writes finish before PopBack is emitted, so the screen leaves only
                        // after the repository holds the new coupon and method.
                        useCase.selectCoupon(selectedCoupon)
                        useCase.updateNormalPaymentMethod(
                            method = paymentMethod,
                            coupon = appliedCoupon,
                            mode = dispatchMode
                        )
                    }

                    screenTransitionActionProcessor.onNext(ScreenTransitionAction.PopBack)
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling viewModelScope ends the coroutine instead of
                    // being logged as a failure.
                    throw e
                } catch (t: Throwable) {
                    // Any other failure is only logged; the screen stays open because PopBack is
                    // skipped.
                    ErrorLogger.error(t)
                }
            }
        }
    }

    /**
     * Sends only the analytics event; the toggle state that drives couponLabel is set through
     * onCouponSelectionChanged.
     */
    fun onCouponSelected(key: CouponHistoryId, isOn: Boolean) {
        val couponList = couponState.value

        // Before coupons load there is nothing to look up, so the event is skipped with a warning.
        if (couponList.isNone()) {
            ErrorLogger.warn("couponList is None.")
            return
        }

        val couponDiscountType = couponList.unwrap().availableList
            .firstOrNull {
                it.couponHistoryId == key
            }
            ?.discountType

        // An id not found among the available coupons is reported to crash reporting, and no event
        // is sent.
        if (couponDiscountType == null) {
            crashReporter.report(
                IllegalStateException(
                    "NoSuchElementException has occurred when sending " +
                            "SELECT/DESELECT COUPON Analytics Event."
                )
            )
            return
        }

        val eventType =
            if (isOn) {
                AnalyticsEventType.SELECT_COUPON
            } else {
                AnalyticsEventType.DESELECT_COUPON
            }

        // The event carries the coupon history id and the discount type's string form.
        AnalyticsTracker2.track(
            AnalyticsData(
                eventType,
                mapOf(
                    EventParamsKey.ID to key,
                    EventParamsKey.TYPE to couponDiscountType.toString()
                )
            )
        )
    }

    fun onCouponSelectionChanged(isOn: Boolean) {
        // Feeds couponLabel; the processor's default is false until the first call.
        couponSelectedProcessor.onNext(isOn)
    }

    fun onPaymentMethodSelected(uniqueKey: PaymentMethodUniqueKey) {
        // Callers must never pass None; it throws IllegalStateException. The four other keys map
        // one-to-one onto payment types.
        val paymentType = when (uniqueKey) {
            is PaymentMethodUniqueKey.CreditCard -> PaymentType.CREDIT_CARD
            is PaymentMethodUniqueKey.CABCard -> PaymentType.CAB_CARD
            is PaymentMethodUniqueKey.Cash -> PaymentType.CASH
            is PaymentMethodUniqueKey.Billing -> PaymentType.BILLING
            is PaymentMethodUniqueKey.None ->
                throw IllegalStateException("Payment method key must not be none.")
        }

        // This emission is what makes the title, icon, coupon label and coupon list produce
        // values.
        currentPaymentTypeProcessor.onNext(paymentType)
    }


    /**
     * One-shot navigation events that the screen receives through screenTransitionActions.
     */
    interface ScreenTransitionAction {
        object NavigateToPaymentDetail : ScreenTransitionAction
        object NavigateToCouponList : ScreenTransitionAction
        object NavigateToAddCreditCard : ScreenTransitionAction
        object PopBack : ScreenTransitionAction
    }

    /**
     * ErrorDialog holds a string resource id, taken from Strings or from an APIErrorCode message.
     */
    interface ShowDialogAction {
        object CardAddFailedDialog : ShowDialogAction
        data class ErrorDialog(val messageResId: Int) : ShowDialogAction
    }
}
