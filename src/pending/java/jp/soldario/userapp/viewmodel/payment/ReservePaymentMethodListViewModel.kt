/*
 * Drives the reservation payment-method selection screen by turning use-case flows (payment
 * settings, payment methods, coupons, user) and the app's order state into UI state, visibility
 * LiveData and coupon lists. Clicks become one-shot dialog and screen-transition events. Coroutine
 * StateFlows are bridged to Rx with asFlowable, and Rx chains reach the view through toLiveData.
 * The selected payment type in paymentTypeSubject gates the icon, title, message and coupon list,
 * so none of them emit until selectPaymentType is first called. The init block starts collecting
 * payment settings before calling refresh, so the refreshed result reaches the state.
 */
package jp.soldario.userapp.viewmodel.payment

import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import analytics.AnalyticsTracker
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import common.LoadingState
import jp.soldario.userapp.util.Option
import crash.BaseSystemException
import crash.CrashReporter
import jp.soldario.userapp.domain.model.Coupon
import entity.CouponList
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.PaymentType
import entity.filterCoupons
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.util.extentions.update
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.combineLatest
import item.BillingItem
import item.BillingItemView
import item.CardItem
import item.CardItemView
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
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
import kotlinx.coroutines.rx2.asFlowable
import listener.ClickHandler
import listener.PaymentMethodListListener
import logging.Logger
import payment.CardDetail
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import ui.ReservePaymentMethodListState
import uimodel.CouponItem
import uimodel.Image
import uimodel.PaymentMethodItem
import uimodel.PaymentMethodKey
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.usecase.payment.ReservePaymentMethodListActivityUseCase

/**
 * 予約決済方法選択画面
 */
class ReservePaymentMethodListViewModel(
    private val useCase: ReservePaymentMethodListActivityUseCase,
    private val appState: AppState,
    private val crashReporter: CrashReporter
) : BaseViewModel(), PaymentMethodListListener {

    /**
     * Dialog requests for the screen; None carries no message resource.
     */
    sealed interface ShowDialogAction {
        object None : ShowDialogAction
        data class ErrorDialog(@StringRes val messageResId: Int) : ShowDialogAction
    }

    /**
     * Navigation requests the screen reacts to; each case is a singleton object with no payload.
     */
    sealed interface ScreenTransitionAction {
        object CloseScreen : ScreenTransitionAction
        object BackClick : ScreenTransitionAction
        object ShowPayment : ScreenTransitionAction
        object Complete : ScreenTransitionAction
    }

    /**
     * Card and billing list state, rebuilt in init on every payment-settings emission and exposed
     * read-only through uiStateFlow.
     */
    private val _couponListState = MutableStateFlow(ReservePaymentMethodListState())

    // UI状態
    val uiStateFlow: StateFlow<ReservePaymentMethodListState> = _couponListState.asStateFlow()

    val selectedCouponsFlow = useCase.selectedCoupons()

    /**
     * Registered credit cards and billings become UI items, and any other PaymentMethod subtype
     * throws inside the flow. Eager sharing starts collection at construction, so the click
     * handlers that read .value see an empty list until the first emission.
     */
    val paymentMethodItems: StateFlow<List<PaymentMethodItem>> = useCase.paymentMethods()
        .map { methods ->
            methods.map { method ->
                when (method) {
                    is PaymentMethod.Registered.CreditCard -> PaymentMethodItem.CreditCard.from(method)
                    is PaymentMethod.Registered.Billing -> PaymentMethodItem.Billing.from(method)
                    else -> throw IllegalStateException("Must not be reached here.")
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Stays Option.None until the use case delivers coupons; sendCouponSelectionEvent and both
     * coupon derivations read it.
     */
    private val couponList: StateFlow<Option<CouponList>> = useCase.coupons()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * Publish processors drop events sent while nobody subscribes; toSerialized orders onNext
     * calls coming from coroutines and click callbacks.
     */
    private val showDialogSubject = PublishProcessor.create<ShowDialogAction>().toSerialized()
    private val screenTransitionSubject = PublishProcessor.create<ScreenTransitionAction>().toSerialized()
    /**
     * No default value: subscribers get the latest type, but nothing before the first
     * selectPaymentType call.
     */
    private val paymentTypeSubject = BehaviorProcessor.create<PaymentType>().toSerialized()

    /**
     * Starts false so messageDataLive can emit as soon as a payment type is chosen.
     */
    private val couponSelectedSubject = BehaviorProcessor.createDefault(false).toSerialized()

    val showDialogActions: Flowable<ShowDialogAction> = showDialogSubject.hide()
    val screenTransitionActions: Flowable<ScreenTransitionAction> = screenTransitionSubject.hide()

    /**
     * Only Select actions act, forwarding the card id to the use case in viewModelScope.
     */
    val cardActionHandler: (CardItemView.Action) -> Unit = { action ->
        viewModelScope.launch {
            if (action is CardItemView.Action.Select) {
                useCase.selectCard(action.cardId)
            }
        }
    }

    val billingActionHandler: (BillingItemView.Action) -> Unit = { action ->
        viewModelScope.launch {
            if (action is BillingItemView.Action.Select) {
                // 何もしない
            }
        }
    }

    /**
     * Counts credit-card items in the current snapshot against MAX_COUPON_COUNT; with 4 cards
     * ShowPayment is emitted, with 5 the limit dialog is shown.
     */
    override val onAddCouponClick = ClickHandler {
        val creditCardCount = paymentMethodItems.value.filterIsInstance<PaymentMethodItem.CreditCard>().size
        if (creditCardCount < MAX_COUPON_COUNT)
            screenTransitionSubject.onNext(ScreenTransitionAction.ShowPayment)
        else
            showDialogSubject.onNext(
                ShowDialogAction.ErrorDialog(R.string.couponEntry_add_limit_message)
            )
    }

    /**
     * A billing count of 5 or more shows the limit dialog without any network call; otherwise the
     * user is fetched first.
     */
    override val onSelectCouponClick = ClickHandler {
        val billingCount = paymentMethodItems.value.filterIsInstance<PaymentMethodItem.Billing>().size
        if (billingCount >= MAX_COUPON_COUNT) {
            showDialogSubject.onNext(ShowDialogAction.ErrorDialog(R.string.couponEntry_add_limit_message))
        } else {
            // Loading is switched on before launching, and both the success and failure branches
            // switch it off again.
            LoadingState.update(true)
            viewModelScope.launch {
                runCatching { useCase.fetchUser() }
                    .onSuccess { user ->
                        LoadingState.update(false)
                        // Billing-capable users get CloseScreen; others get the None dialog
                        // action.
                        if (user.isBillingAvailable) {
                            screenTransitionSubject.onNext(ScreenTransitionAction.CloseScreen)
                        } else {
                            showDialogSubject.onNext(ShowDialogAction.None)
                        }
                    }
                    .onFailure { e ->
                        LoadingState.update(false)
                        // Exceptions other than BaseSystemException fall back to UNKNOWN. The
                        // code's name is matched against each APIErrorCode's serviceErrorCode, and
                        // with no match NONE's message is shown.
                        val errorCode = if (e is BaseSystemException) e.errorCode else BaseSystemErrorCode.UNKNOWN
                        val apiErrorCode = APIErrorCode.values()
                            .filter { it.serviceErrorCode == errorCode.name }
                            .firstOrNull()
                            ?: APIErrorCode.NONE
                        showDialogSubject.onNext(ShowDialogAction.ErrorDialog(apiErrorCode.errorMessageId))
                    }
            }
        }
    }

    val backClickListener = View.OnClickListener {
        screenTransitionSubject.onNext(ScreenTransitionAction.BackClick)
    }

    /**
     * Each existsAvailableCoupon call builds a separate chain, so this, couponUnavailableLive and
     * couponSelectedLive subscribe independently. distinctUntilChanged keeps repeated equal
     * visibilities from reaching the view.
     */
    val couponAvailableLive: LiveData<Int> = existsAvailableCoupon()
        .map { visibilityOrGone(it) }
        .distinctUntilChanged()
        .toLiveData()

    /**
     * Inverse of couponAvailableLive: visible only when no coupon fits the current order type.
     */
    val couponUnavailableLive: LiveData<Int> = existsAvailableCoupon()
        .map { visibilityOrGone(!it) }
        .distinctUntilChanged()
        .toLiveData()

    /**
     * iconId throws for APPLE_PAY, RINGO_PASS and QR, which would terminate this stream;
     * selectPaymentType emits none of those.
     */
    val paymentTypeIconLive: LiveData<Image.Resource> = paymentTypeSubject.map { Image.Resource(it.iconId()) }
        .distinctUntilChanged()
        .toLiveData()

    val paymentTypeTitleLive: LiveData<Text> = paymentTypeSubject.map { Text.of(it.titleId()) }
        .distinctUntilChanged()
        .toLiveData()

    /**
     * Same derivation as couponAvailableLive over its own subscription.
     */
    val couponSelectedLive: LiveData<Int> = existsAvailableCoupon()
        .map { visibilityOrGone(it) }
        .distinctUntilChanged()
        .toLiveData()

    /**
     * combineLatest waits for both inputs. For example, BILLING with a coupon selected yields the
     * coupon-selected message, while CASH with a coupon selected yields the plain message.
     */
    val messageDataLive: LiveData<Text> = Flowables.combineLatest(paymentTypeSubject, couponSelectedSubject)
        .map { (paymentType, isCouponSelected) ->
            when (paymentType) {
                PaymentType.APPLE_PAY, PaymentType.RINGO_PASS, PaymentType.QR ->
                    throw IllegalArgumentException("Unexpected PaymentType ($paymentType) is given.")
                PaymentType.CREDIT_CARD, PaymentType.BILLING ->
                    if (isCouponSelected) Text.of(R.string.rsv_menu_list_message_coupon_selected)
                    else Text.of(R.string.rsv_menu_list_message)
                PaymentType.CASH, PaymentType.CAB_CARD -> Text.of(R.string.rsv_menu_list_message)
            }
        }
        .toLiveData()

    /**
     * launchIn(this) starts collection as a child coroutine before refresh runs, so the state
     * picks up what refresh produces.
     */
    init {
        viewModelScope.launch {
            useCase.paymentSettings()
                .onEach { settings ->
                    _couponListState.update {
                        // Plain cards keep only their id, while branded cards also carry the brand
                        // and masked number.
                        val cardItems = settings.cards.map { card ->
                            when (card.detail) {
                                is CardDetail.Plain -> CardItem.Plain(card.id)
                                is CardDetail.Branded -> CardItem.Branded(
                                    card.id,
                                    (card.detail as CardDetail.Branded).brand,
                                    (card.detail as CardDetail.Branded).maskedNumber
                                )
                            }
                        }
                        // Contract billings carry their contract name and the billing status.
                        val billingItems = settings.billings.map { billing ->
                            when (billing.method) {
                                is PaymentMethod.Invoice.Contract -> BillingItem.Contract(
                                    (billing.method as PaymentMethod.Invoice.Contract).contractName,
                                    billing.status
                                )
                            }
                        }
                        // Replaces both item lists and recomputes the summary from the raw cards.
                        copy(cardItems, billingItems, ReservePaymentMethodListState.summarize(settings.cards))
                    }
                }
                .launchIn(this)
            useCase.refresh()
        }
    }

    /**
     * Cash and cab card enable every coupon. All other types enable only RESERVE_SYSTEM_FEE_FREE,
     * and only for premium users: FARE_DISCOUNT with CREDIT_CARD is false, while fee-free with
     * CREDIT_CARD and isPremium true is true.
     */
    private fun Coupon.isCouponEnabled(paymentType: PaymentType, isPremium: Boolean): Boolean =
        when (paymentType) {
            PaymentType.CASH, PaymentType.CAB_CARD -> true
            PaymentType.CREDIT_CARD, PaymentType.APPLE_PAY, PaymentType.RINGO_PASS, PaymentType.QR, PaymentType.BILLING ->
                when (discountType) {
                    CouponDiscountType.RESERVE_SYSTEM_FEE_FREE -> isPremium
                    CouponDiscountType.FARE_DISCOUNT, CouponDiscountType.UNKNOWN -> false
                }
        }

    /**
     * Null becomes a CouponList of three empty lists, so any() in existsAvailableCoupon yields
     * false.
     */
    private fun CouponList?.orEmpty(): CouponList =
        this ?: CouponList(emptyList(), emptyList(), emptyList())

    /**
     * Complete is emitted only after applyCoupon returns; if it throws, the coroutine ends before
     * the transition.
     */
    fun applyCoupon(uniqueKey: PaymentMethodKey, id: CouponHistoryId?) {
        viewModelScope.launch {
            useCase.applyCoupon(uniqueKey, id)
            screenTransitionSubject.onNext(ScreenTransitionAction.Complete)
        }
    }

    /**
     * Analytics for coupon toggling. It returns with a warning while coupons are not loaded. An
     * unknown id records a crash report and sends nothing; otherwise the coupon's discount type is
     * sent as TYPE.
     */
    fun sendCouponSelectionEvent(key: CouponHistoryId, isSelected: Boolean) {
        if (couponList.value.isEmpty()) {
            Logger.warn("couponList is None.")
            return
        }
        val couponType = couponList.value.get().coupons
            .firstOrNull { it.id == key }
            ?.discountType
            ?: run {
                crashReporter.record(IllegalStateException("NoSuchElementException has occurred when sending SELECT/DESELECT COUPON Analytics Event."))
                return
            }

        val selectionState = if (isSelected) AnalyticsEventType.SELECT_COUPON else AnalyticsEventType.DESELECT_COUPON
        AnalyticsTracker.send(AnalyticsData(selectionState, mapOf(
            EventParamsKey.ID to key,
            EventParamsKey.TYPE to couponType.toString()
        )))
    }

    fun setCouponSelected(selected: Boolean) {
        couponSelectedSubject.onNext(selected)
    }

    /**
     * Maps the list key to a PaymentType and publishes it; a None key throws before anything is
     * emitted.
     */
    fun selectPaymentType(uniqueKey: PaymentMethodKey) {
        val paymentType = when (uniqueKey) {
            is PaymentMethodKey.CreditCard -> PaymentType.CREDIT_CARD
            is PaymentMethodKey.CabCard -> PaymentType.CAB_CARD
            is PaymentMethodKey.Cash -> PaymentType.CASH
            is PaymentMethodKey.Billing -> PaymentType.BILLING
            is PaymentMethodKey.None -> throw IllegalStateException("Payment method key must not be none.")
        }
        paymentTypeSubject.onNext(paymentType)
    }

    /**
     * Each call builds a new chain that emits only after coupons are defined, a payment type is
     * selected and a user is present. Coupons are sorted by expiration ascending, and each gets
     * its enabled flag from isCouponEnabled.
     */
    fun createCouponListLive(): LiveData<List<CouponItem>> {
        return Flowables.combineLatest(
            createCouponListFlow().asFlowable(),
            paymentTypeSubject,
            useCase.user().asFlowable()
        ) { couponList, paymentType, user ->
            couponList.coupons
                .sortedBy { it.expiration.value }
                .map { coupon ->
                    val isPremium = user.isPremium
                    CouponItem.from(coupon, coupon.isCouponEnabled(paymentType, isPremium), isPremium)
                }
        }
            .distinctUntilChanged()
            .toLiveData()
    }

    /**
     * Uses the selected order type from the order state. A list holding only a fee-free coupon
     * gives false for NORMAL and true for RESERVATION.
     */
    private fun existsAvailableCoupon(): Flowable<Boolean> {
        return couponList.asFlowable()
            .combineLatest(appState.orderStates())
            .map { (couponOption, orderState) ->
                val coupons = couponOption.orNull().orEmpty()
                val couponTypes = couponTypesFor(orderState.selectedOrderType)
                coupons.coupons.any { it.discountType in couponTypes }
            }
    }

    /**
     * The filter drops Option.None, so nothing is emitted until coupons load; the list is then
     * narrowed to discount types allowed for the order type.
     */
    private fun createCouponListFlow(): Flow<CouponList> {
        return combine(couponList, appState.orderTypeFlow()) { coupons, orderType -> coupons to orderType }
            .filter { (coupons, _) -> coupons.isDefined() }
            .map { (coupons, orderType) ->
                val couponTypes = couponTypesFor(orderType)
                coupons.get().filterCoupons { coupon -> coupon.discountType in couponTypes }
            }
    }

    /**
     * NORMAL allows only fare discounts; RESERVATION also allows the reserve system fee waiver.
     */
    private fun couponTypesFor(type: OrderType): Set<CouponDiscountType> =
        when (type) {
            OrderType.NORMAL -> setOf(CouponDiscountType.FARE_DISCOUNT)
            OrderType.RESERVATION -> setOf(CouponDiscountType.FARE_DISCOUNT, CouponDiscountType.RESERVE_SYSTEM_FEE_FREE)
        }

    /**
     * Credit card and billing share one icon, and cash and cab card another; the remaining types
     * throw.
     */
    private fun PaymentType.iconId(): Int =
        when (this) {
            PaymentType.CASH, PaymentType.CAB_CARD -> R.drawable.ic_cash_green
            PaymentType.CREDIT_CARD, PaymentType.BILLING -> R.drawable.ic_payment_green
            PaymentType.APPLE_PAY, PaymentType.RINGO_PASS, PaymentType.QR ->
                throw IllegalArgumentException("Unexpected PaymentType ($this) is given.")
        }

    /**
     * CREDIT_CARD and BILLING share the credit-card title; APPLE_PAY, RINGO_PASS and QR throw.
     */
    private fun PaymentType.titleId(): Int =
        when (this) {
            PaymentType.CASH -> R.string.rsv_menu_list_cash
            PaymentType.CAB_CARD -> R.string.rsv_menu_list_cab_card
            PaymentType.CREDIT_CARD, PaymentType.BILLING -> R.string.rsv_menu_list_credit_card
            PaymentType.APPLE_PAY, PaymentType.RINGO_PASS, PaymentType.QR ->
                throw IllegalArgumentException("Unexpected PaymentType ($this) is given.")
        }

    companion object {
        /**
         * One limit of 5 used by both the credit-card check and the billing check.
         */
        private const val MAX_COUPON_COUNT = 5
    }
}
