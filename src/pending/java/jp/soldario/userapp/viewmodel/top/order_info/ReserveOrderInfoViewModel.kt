/*
 * Turns a reservation and the live order linked to it into the display state for the reservation
 * info panel. That state covers the header, the departure and destination texts, the fare and
 * payment panels, and a badge flag. The four use-case flows become eager StateFlows, so every Rx
 * pipeline in init can combine their current values. Each pipeline writes its result into a
 * BehaviorProcessor or a MutableLiveData, and the screen reads those as LiveData. Clicks and
 * navigation requests leave through two hidden PublishProcessors. All subscriptions are tied to
 * this view model through autoDispose.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.util.Option
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import app.datasource.AppConfigRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import auth.SrideAuthDataRepository
import autodispose2.autoDispose
import base.BaseViewModel
import app.binding.util.ClickAction as GuardedOnClickListener
import dispatchpanel.ReserveOrderDispatchSettingViewModelImpl
import app.datasource.DispatchSettingsRepository
import domainservice.DeparturePinInfoDomainService
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import fare.FareInfoContainer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.repository.drive.DriveRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle
import app.datasource.LegalServiceAreaDbRepository
import app.message.repository.MessageRepository
import jp.soldario.userapp.domain.model.AppliedCoupon
import model.Departure
import jp.soldario.userapp.domain.model.persist.api.basesystem.Destination
import model.Order
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.PaymentType
import model.PlaceNames
import jp.soldario.userapp.domain.model.ReserveFee
import app.booking.ReserveGlobalLaunchConfig
import jp.soldario.userapp.domain.model.ReserveOrder
import model.ReserveOrderStatus
import orderpanel.OrderHeaderViewModel
import orderpanel.ReserveFarePaymentViewModel
import orderpanel.ReserveOrderDispatchSettingPanel
import orderpanel.ReserveOrderDispatchSettingViewModel
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderInfoState
import placecorrection.CorrectablePlace
import placecorrection.PlacePoint
import placedata.PlaceRepository
import jp.soldario.userapp.R
import jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.toOptional
import jp.soldario.userapp.model.repository.route.RouteRepository
import rxext.filterPresent
import rxext.toV3Observable
import usecase.ReserveOrderInfoUseCase
import viewdata.Background
import viewdata.OrderHeaderState
import viewdata.PlaceText
import viewdata.ReserveFareData
import viewdata.ReservePaymentData
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.TextColor
import viewdata.toApplePayPaymentData
import viewdata.toBillingPaymentData
import viewdata.toCabCardPaymentData
import viewdata.toCreditCardPaymentData

class ReserveOrderInfoViewModel(
    private val useCase: ReserveOrderInfoUseCase,
    appState: AppState,
    appConfigRepository: AppConfigRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    reserveNotificationRepository: ReserveNotificationRepository,
    messageRepository: MessageRepository,
    soldarioAuthDataRepository: SrideAuthDataRepository,
    routeRepository: RouteRepository,
    placeRepository: PlaceRepository,
    driveRepository: DriveRepository,
    departurePinInfoDomainService: DeparturePinInfoDomainService,
    placeCorrectorDomainService: PlaceCorrectorDomainService,
    dispatchSettingsRepository: DispatchSettingsRepository
) : BaseViewModel(), OrderHeaderViewModel, ReserveFarePaymentViewModel {

    /**
     * Starts eagerly with Option.None, so every pipeline that combines this flow gets a value at
     * once, before the use case emits anything.
     */
    private val order =
        useCase.order().stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    private val currentReserveOrder =
        useCase.currentReserveOrder().stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    private val paymentMethod =
        useCase.paymentMethod().stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    private val coupon =
        useCase.coupon().stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * Keeps the header message and sub text. The visibility stored here is ignored by
     * headerLiveData, which takes visibility from the badge flag.
     */
    private val headerProcessor = BehaviorProcessor.createDefault<OrderHeaderState>(
        OrderHeaderState.Default(
            Text.of(R.string.reserve_order_header_default_message),
            Text.of(R.string.reserve_order_header_sub_text),
            View.GONE
        )
    )

    /**
     * Badge flag written by two streams in init, one for new messages and one for unread
     * reservation notifications. Whichever emits last decides the value.
     */
    private val dispatchPanelProcessor = BehaviorProcessor.createDefault<Boolean>(false)

    private val departurePlaceTextProcessor =
        BehaviorProcessor.createDefault<PlaceText>(PlaceText.NameOnly(name = Text.empty()))

    private val destinationPlaceTextProcessor =
        BehaviorProcessor.createDefault<PlaceText>(PlaceText.NameOnly(name = Text.empty()))

    private val destinationPlaceHintTextProcessor = BehaviorProcessor.createDefault<Text>(Text.empty())

    private val farePanelProcessor =
        BehaviorProcessor.createDefault<ReserveFareData>(ReserveFareData.FeeOnly(ReserveFee(0), clickable = true))

    private val paymentProcessor =
        BehaviorProcessor.createDefault<ReservePaymentData>(ReservePaymentData.None(clickable = false))

    /**
     * A PublishProcessor keeps nothing, so an event offered while nobody subscribes is lost.
     */
    private val buttonActionProcessor = PublishProcessor.create<ReserveOrderInfoState.ButtonAction>()

    private val actionsProcessor = PublishProcessor.create<Actions>()

    /**
     * Set only from the main pipeline after observeOn(mainThread), because MutableLiveData.value
     * must be assigned on the main thread.
     */
    private val destinationPlaceTextColor = MutableLiveData<TextColor>(TextColor.ColorResource(android.R.color.white))

    /**
     * Starting with the DisabledClickListener sentinel keeps the destination non-clickable, with
     * its icon hidden, until the first summary arrives.
     */
    private val destinationClickProcessor =
        BehaviorProcessor.createDefault<View.OnClickListener>(DisabledClickListener)

    private val destinationPlaceBackground =
        MutableLiveData<Background>(Background.DrawableResource(R.drawable.bg_destination_place))

    /**
     * Serialized so that emissions from the dispatch-settings pipeline stay ordered for the
     * dispatch setting view model that reads them.
     */
    private val dispatchPanelSubject = BehaviorProcessor.create<ReserveOrderDispatchSettingPanel>().toSerialized()

    /**
     * Has no default value, so fareInfoClickListener has nothing to read until the main pipeline
     * has produced one summary.
     */
    private val displayFareInfoProcessor = BehaviorProcessor.create<DisplayFareInfo>()

    /**
     * Rebuilds the header on every change of either source and swaps in the badge flag for
     * visibility. For example, a stored GONE header combined with a true flag is shown as VISIBLE.
     */
    override val headerLiveData: LiveData<OrderHeaderState> =
        Flowables.combineLatest(headerProcessor, dispatchPanelProcessor)
            .map { (header, isBadgeVisible) ->
                OrderHeaderState.Default(
                    header.message,
                    header.subText,
                    if (isBadgeVisible) View.VISIBLE else View.GONE
                )
            }
            .toLiveData()

    val departurePlaceLiveData: LiveData<PlaceText> = departurePlaceTextProcessor.toLiveData()

    val destinationPlaceLiveData: LiveData<PlaceText> = destinationPlaceTextProcessor.toLiveData()

    val destinationHintLiveData: LiveData<Text> = destinationPlaceHintTextProcessor.toLiveData()

    val destinationPlaceTextColorLiveData: LiveData<TextColor> = destinationPlaceTextColor

    val destinationClickListenerLiveData: LiveData<View.OnClickListener> = destinationClickProcessor.toLiveData()

    /**
     * Both this and the icon visibility are derived only from whether the current listener is the
     * DisabledClickListener sentinel.
     */
    val destinationPlaceClickable: LiveData<Boolean> =
        destinationClickListenerLiveData.map { it !is DisabledClickListener }

    val destinationPlaceIconVisibility: LiveData<Int> =
        destinationClickListenerLiveData.map { if (it is DisabledClickListener) View.GONE else View.VISIBLE }

    val destinationPlaceBackgroundLiveData: LiveData<Background> = destinationPlaceBackground

    override val fareLiveData: LiveData<ReserveFareData> = farePanelProcessor.toLiveData()

    override val paymentLiveData: LiveData<ReservePaymentData> = paymentProcessor.toLiveData()

    /**
     * Receives this view model and the serialized panel subject, which the last pipeline in init
     * fills.
     */
    val dispatchSettingViewModel: ReserveOrderDispatchSettingViewModel =
        ReserveOrderDispatchSettingViewModelImpl(this, dispatchPanelSubject, appState)

    /**
     * hide() exposes the processor as a read-only Flowable, so outside code cannot push button
     * actions.
     */
    override val buttonActions: Flowable<ReserveOrderInfoState.ButtonAction> = buttonActionProcessor.hide()

    val actions: Flowable<Actions> = actionsProcessor.hide()

    init {
        // Main pipeline. Only reservation and order changes are de-duplicated, so every
        // payment-method or coupon emission re-runs the whole chain. The coupon value is dropped
        // in the combiner; buildAppliedCoupon reads it again later. Passes with no reservation or
        // a canceled one are filtered out, so the views keep their last values. Each pass that
        // survives sets the departure pin info. Each switchMapSingle cancels the pending lookup
        // when newer input arrives, so only the latest reservation reaches the views.
        Observables.combineLatest(
            currentReserveOrder.asObservable().distinctUntilChanged(),
            order.asObservable().distinctUntilChanged(),
            paymentMethod.asObservable(),
            coupon.asObservable()
        ) { reserveOrderResult, orderResult, paymentMethodResult, _ ->
            Triple(reserveOrderResult, orderResult, paymentMethodResult)
        }
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { (reserveOrderResult) -> reserveOrderResult.toNullable() != null }
            .map { (reserveOrderResult, orderResult, paymentMethodResult) ->
                Triple(reserveOrderResult.toNullable()!!, orderResult, paymentMethodResult)
            }
            .filter { (reserveOrder) -> reserveOrder.status != ReserveOrderStatus.CANCELED }
            .doOnNext { (reserveOrder) ->
                placeRepository.setDeparturePinInfo(
                    departurePinInfoDomainService.create(reserveOrder.departure, legalServiceAreaDbRepository)
                )
            }
            .switchMapSingle { (reserveOrder, orderResult, paymentMethodResult) ->
                routeRepository.routeData(reserveOrder).map { routeData ->
                    ReserveOrderData(
                        reserveOrder,
                        orderResult,
                        routeData,
                        paymentMethodResult,
                        reserveOrder.globalLaunchConfig
                    )
                }
            }
            .map { data -> data to soldarioAuthDataRepository.memberId }
            .switchMapSingle { (data, memberId) ->
                data.buildAppliedCoupon().map { appliedCoupon -> Triple(data, memberId, appliedCoupon) }
            }
            .switchMapSingle { (data, memberId, appliedCoupon) ->
                val paymentMethodSingle: Single<Option<PaymentMethod>> =
                    when (data.reserveOrder.paymentType) {
                        // The payment IDs are looked up by member ID. An empty member ID or a
                        // missing ID resolves to none(), and the payment panel then shows None.
                        PaymentType.CREDIT_CARD -> {
                            val zenmeDexMemberId =
                                if (memberId.isNotEmpty()) data.reserveOrder.paymentIds.zenmeDexMemberId(memberId) else null
                            if (zenmeDexMemberId != null) {
                                // The applied coupon is passed along so the use case can build the
                                // credit card method with the discount in effect.
                                rxSingle { useCase.creditCardPaymentMethod(zenmeDexMemberId, appliedCoupon) }
                            } else {
                                Single.just(none())
                            }
                        }
                        PaymentType.CAB_CARD -> {
                            val cabMemberId =
                                if (memberId.isNotEmpty()) data.reserveOrder.paymentIds.cabMemberId(memberId) else null
                            if (cabMemberId != null) {
                                // Unlike credit card and billing, the cab card lookup takes no
                                // coupon.
                                rxSingle { useCase.cabCardPaymentMethod(cabMemberId) }
                            } else {
                                Single.just(none())
                            }
                        }
                        // Needs no stored payment ID, so it is resolved whether or not the member
                        // ID is empty.
                        PaymentType.APPLE_PAY -> rxSingle { useCase.applePayPaymentMethod(appliedCoupon) }
                        PaymentType.BILLING -> {
                            val businessPaymentId =
                                if (memberId.isNotEmpty()) data.reserveOrder.paymentIds.businessPaymentId(memberId) else null
                            if (businessPaymentId != null) {
                                rxSingle { useCase.billingPaymentMethod(businessPaymentId, appliedCoupon) }
                            } else {
                                Single.just(none())
                            }
                        }
                        // An unknown payment type yields none(), so the panel falls back to
                        // ReservePaymentData.None.
                        PaymentType.UNKNOWN -> Single.just(none())
                    }
                // Replaces the payment method taken from the use-case flow with the one resolved
                // for this reservation's payment type. The flow's value serves only to trigger a
                // new pass.
                paymentMethodSingle.map { paymentMethodResult -> data.copy(paymentMethod = paymentMethodResult) }
            }
            .switchMapSingle { (reserveOrder, orderResult, routeData, paymentMethodResult, reserveGlobalLaunchConfig) ->
                val currentOrder = orderResult.toNullable()
                // 配車済みの注文で行き先が確定していれば、注文の行き先を優先して表示する
                val orderDestination =
                    if (currentOrder != null && reserveOrder.isDispatched(currentOrder) && currentOrder.isDestinationFixed) {
                        // The destination of the live order wins only when the reservation is
                        // AFTER_DISPATCH with this order's ID and the order's destination is
                        // fixed.
                        currentOrder.destination?.location
                    } else {
                        null
                    }
                // The departure is always corrected from the reservation. Only the destination can
                // come from the live order.
                val departurePlaceTextSingle =
                    placeCorrectorDomainService.correct(reserveOrder.departure.toCorrectablePlace())
                val destinationPlaceTextSingle: Single<Option<PlaceText>> = if (orderDestination != null) {
                    placeCorrectorDomainService.correctLocation(orderDestination).map { it.toOptional() }
                } else if (reserveOrder.destination == null) {
                    // No destination anywhere gives none(), which later turns into an empty name
                    // plus the hint text.
                    Single.just(none())
                } else {
                    placeCorrectorDomainService.correctLocation(reserveOrder.destination.toPlacePoint())
                        .map { it.toOptional() }
                }
                // The two place corrections and the fare info lookup run together, and the summary
                // is built only when all three succeed.
                Singles.zip(
                    departurePlaceTextSingle,
                    destinationPlaceTextSingle,
                    rxSingle { useCase.fareInfoContainer() }
                ).flatMap { (departurePlaceText, destinationPlaceTextResult, fareInfoContainer) ->
                    val editable = currentOrder == null || !reserveOrder.isDispatched(currentOrder)
                    // The reservation stays editable while no live order exists or the order is
                    // not its dispatched order. This flag drives the destination, fare and payment
                    // clickability together.
                    val destinationPlaceText = destinationPlaceTextResult.toNullable()
                    // The fee comes from the reservation's own launch config, not from the fare
                    // info container.
                    val reserveFee = reserveGlobalLaunchConfig.reserveFee
                    // Builds the complete view state for one pass, so the views are updated
                    // together from a single consistent reservation.
                    Single.just(
                        ReserveOrderSummary(
                            departurePlaceText = departurePlaceText,
                            destinationPlaceText = destinationPlaceText ?: PlaceText.NameOnly(name = Text.empty()),
                            destinationPlaceHintText = if (destinationPlaceText == null) {
                                Text.of(R.string.reserve_order_destination_hint)
                            } else {
                                Text.empty()
                            },
                            destinationPlaceTextColor = TextColor.ColorResource(android.R.color.white),
                            destinationPlaceClickListener = if (editable) {
                                // The listener remembers whether a destination exists, so a tap
                                // asks to edit it rather than register it. A new listener is built
                                // on every pass.
                                DestinationPlaceOnClickListener(actionsProcessor, destinationPlaceText != null)
                            } else {
                                // Once dispatched, the sentinel listener makes
                                // destinationPlaceClickable false and hides the icon.
                                DisabledClickListener
                            },
                            destinationPlaceBackground = Background.DrawableResource(R.drawable.bg_destination_place),
                            fareData = ReserveFareData.FeeOnly(reserveFee, clickable = editable),
                            paymentData = paymentMethodResult.toNullable()?.toReservePaymentData(editable)
                                ?: ReservePaymentData.None(clickable = editable),
                            displayFareInfo = DisplayFareInfo(
                                fareInfoContainer,
                                reserveFee,
                                appConfigRepository.isPremium(routeData)
                            )
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { viewData ->
                departurePlaceTextProcessor.offer(viewData.departurePlaceText)
                // Offered one after another on the main thread, which is also where the LiveData
                // values are assigned.
                destinationPlaceTextProcessor.offer(viewData.destinationPlaceText)
                destinationPlaceHintTextProcessor.offer(viewData.destinationPlaceHintText)
                destinationPlaceTextColor.value = viewData.destinationPlaceTextColor
                destinationClickProcessor.offer(viewData.destinationPlaceClickListener)
                destinationPlaceBackground.value = viewData.destinationPlaceBackground
                paymentProcessor.offer(viewData.paymentData)
                farePanelProcessor.offer(viewData.fareData)
                displayFareInfoProcessor.offer(viewData.displayFareInfo)
            }
            .autoDispose(this)
            .subscribe()

        // Only changes of the new-message set pass, and LATEST backpressure keeps just the newest
        // set if the consumer falls behind.
        val newMessages = messageRepository.newMessageSubject.distinctUntilChanged()
            .toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
        // True while the active view state shows the reservation info. Repeated values are
        // dropped.
        val isReserveOrderInfoActive = appState.activeViewState
            .map { it.isReserveOrderInfoVisible }
            .distinctUntilChanged()
        // The badge follows new messages only while the panel is visible. For example, a message
        // that arrives while the panel is hidden is ignored, and it raises the badge only once the
        // panel becomes active with messages still present.
        Flowables.combineLatest(newMessages, isReserveOrderInfoActive)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .withLatestFrom(order.asFlowable())
            .map { (messagesAndActive, orderResult) ->
                val (messages, isActive) = messagesAndActive
                Triple(messages.isNotEmpty(), isActive, orderResult)
            }
            .filter { (_, isActive) -> isActive }
            .autoDispose(this)
            .subscribe { (hasNewMessage) ->
                dispatchPanelProcessor.onNext(hasNewMessage)
            }

        // Unread reservation notifications also set the badge, and they can overwrite the value
        // just set by the message stream.
        reserveNotificationRepository.notification.distinctUntilChanged()
            .toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
            .autoDispose(this)
            .subscribe {
                dispatchPanelProcessor.onNext(it.hasUnread)
            }

        // Sets the header message only when no live order exists. The latest header is read
        // through withLatestFrom, so its sub text and visibility are kept.
        Observables.combineLatest(
            order.asObservable(),
            currentReserveOrder.filterPresent().asObservable().distinctUntilChanged()
        )
            .distinctUntilChanged()
            .filter { (orderResult) -> orderResult.toNullable() == null }
            .toFlowable(BackpressureStrategy.LATEST)
            .map { (_, reserveOrder) ->
                if (reserveOrder.status == ReserveOrderStatus.AFTER_DISPATCH) {
                    // For example, a reservation in AFTER_DISPATCH with no live order shows the
                    // dispatched message.
                    Text.of(R.string.reserve_order_header_dispatched_message)
                } else {
                    Text.of(R.string.reserve_order_header_default_message)
                }
            }
            .withLatestFrom(headerProcessor)
            .doOnNext { (message, header) ->
                headerProcessor.offer(OrderHeaderState.Default(message, header.subText, header.visibility))
            }
            .autoDispose(this)
            .subscribe()

        // Sends the reservation departure place to the drive repository while the dispatched
        // reservation order's vehicle is WAITING. onErrorComplete swallows a failed update, so
        // later place changes still get sent. flatMap lets several updates run at the same time.
        Observables.combineLatest(
            currentReserveOrder.filterPresent().asObservable(),
            order.asObservable(),
            placeRepository.place(OrderType.RESERVATION).toV3Observable()
        )
            .filter { (reserveOrder, orderResult) ->
                val currentOrder = orderResult.toNullable()
                // All four conditions must hold: the order exists, it is this reservation's
                // dispatched order, it is a reservation, and the vehicle is waiting.
                currentOrder != null && reserveOrder.isDispatched(currentOrder) && currentOrder.isReservation &&
                    currentOrder.dispatchInfo.vehicle.status == OrderStatus2.WAITING
            }
            .map { (_, orderResult, placeResult) -> Pair(orderResult.toNullable()?.id, placeResult.toNullable()) }
            .filter { (orderId, place) -> orderId != null && place != null }
            .flatMap { (orderId, place) -> driveRepository.updateDeparture(orderId!!, place!!).onErrorComplete().toObservable() }
            .autoDispose(this)
            .subscribe()

        // Rebuilds the dispatch setting panel whenever the settings or the present reservation
        // change, and feeds it straight into the serialized subject.
        Flowables.combineLatest(
            dispatchSettingsRepository.dispatchSettings(),
            currentReserveOrder.filterPresent().asFlowable()
        )
            .map { (dispatchSettings, reserveOrder) -> ReserveOrderDispatchSettingPanel(dispatchSettings, reserveOrder) }
            .autoDispose(this)
            .subscribe(dispatchPanelSubject)
    }

    /**
     * 予約注文に適用するクーポンを組み立てる
     */
    private fun ReserveOrderData.buildAppliedCoupon(): Single<AppliedCoupon> =
        if (reserveOrder.couponCode != null) {
            // A reservation with a system-fee-free coupon always applies its own code as
            // RESERVE_SYSTEM_FEE_FREE, whatever coupon is currently selected.
            if (reserveOrder.systemFeeFreeCoupon != null) {
                Single.just<AppliedCoupon>(
                    AppliedCoupon.Selected.ByCode(
                        reserveOrder.couponCode,
                        CouponDiscountType.RESERVE_SYSTEM_FEE_FREE,
                        null
                    )
                )
            } else {
                // Takes the current value of the eager coupon StateFlow, falling back to Empty
                // when nothing is selected.
                coupon.asFlowable().firstOrError().map { selectedCoupon ->
                    selectedCoupon.toNullable() ?: AppliedCoupon.Empty
                }
            }
        } else {
            // With no coupon code on the reservation, the selected coupon is ignored.
            Single.just<AppliedCoupon>(AppliedCoupon.Empty)
        }

    /**
     * Each read of the getter creates a new listener that emits NEXT.
     */
    override val nextClickListener: GuardedOnClickListener
        get() = GuardedOnClickListener {
            buttonActionProcessor.offer(ReserveOrderInfoState.ButtonAction.NEXT)
        }

    /**
     * 配車後の予約で、指定の注文がその予約の注文かどうか
     */
    private fun ReserveOrder.isDispatched(order: Order): Boolean =
        status == ReserveOrderStatus.AFTER_DISPATCH && orderId == order.id

    /**
     * The departure name is used for both entries of PlaceNames.
     */
    private fun Departure.toCorrectablePlace(): CorrectablePlace {
        val position = latLng
        val placeAddress = address
        val names = PlaceNames(name, name)
        return CorrectablePlace(position, names, placeAddress)
    }

    private fun Destination.toPlacePoint(): PlacePoint = PlacePoint(latLng, name)

    /**
     * Credit card, cab card, Apple Pay and billing map to their panel data and carry the editable
     * flag passed in as clickable.
     */
    private fun PaymentMethod.toReservePaymentData(clickable: Boolean): ReservePaymentData =
        when (this) {
            is PaymentMethod.Personal.CreditCard -> toCreditCardPaymentData(clickable)
            is PaymentMethod.Personal.CabCard -> toCabCardPaymentData(clickable)
            is PaymentMethod.Personal.ApplePay -> toApplePayPaymentData(clickable)
            is PaymentMethod.Personal.Cash ->
                throw IllegalArgumentException("Pay by cash is not supported for reservation yet.")
            is PaymentMethod.Personal.QrCode ->
                throw IllegalArgumentException("Pay by QR code is not supported for reservation yet.")
            is PaymentMethod.Personal.RingoPass ->
                throw IllegalArgumentException("Pay by Ringo Pass is not supported for reservation yet.")
            is PaymentMethod.Business.Billing -> toBillingPaymentData(clickable)
        }

    override val paymentClickListener: View.OnClickListener
        get() = View.OnClickListener { }

    override val fareInfoClickListener: GuardedOnClickListener
        get() = GuardedOnClickListener {
            // firstOrError returns the cached value when one exists. Otherwise it waits for the
            // first summary before asking for the fare info screen.
            displayFareInfoProcessor.firstOrError()
                .doOnSuccess { actionsProcessor.offer(Actions.DisplayFareInfoActivity(it)) }
                .autoDispose(this@ReserveOrderInfoViewModel)
                .subscribe()
        }

    /**
     * Used as a sentinel: the destination LiveData compare listeners against this type to decide
     * clickability and icon visibility.
     */
    object DisabledClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            ad.e_2.a("android.view.View\$OnClickListener#onClick", arrayOf<Any>(v))
        }
    }

    /**
     * The result of one main-pipeline pass, which doOnNext spreads across the processors and
     * LiveData fields.
     */
    internal data class ReserveOrderSummary(
        val departurePlaceText: PlaceText,
        val destinationPlaceText: PlaceText,
        val destinationPlaceHintText: Text,
        val destinationPlaceTextColor: TextColor,
        val destinationPlaceClickListener: View.OnClickListener,
        val destinationPlaceBackground: Background,
        val fareData: ReserveFareData,
        val paymentData: ReservePaymentData,
        val displayFareInfo: DisplayFareInfo
    ) {
        /**
         * Written out by hand and lists every field in declaration order.
         */
        override fun toString(): String =
            "ReserveOrderViewDataSet(departurePlaceText=" + departurePlaceText +
                ", destinationPlaceText=" + destinationPlaceText +
                ", destinationPlaceHintText=" + destinationPlaceHintText +
                ", destinationPlaceTextColor=" + destinationPlaceTextColor +
                ", destinationPlaceClickListener=" + destinationPlaceClickListener +
                ", destinationPlaceBackground=" + destinationPlaceBackground +
                ", fareData=" + fareData + ", paymentData=" + paymentData +
                ", displayFareInfo=" + displayFareInfo + ")"
    }

    /**
     * Navigation requests sent through actions. Observers receive only those emitted while they
     * are subscribed.
     */
    sealed class Actions {
        object RegisterDestination : Actions()

        object EditDestination : Actions()

        /**
         * Carries the fare info snapshot from the latest summary, read when the fare panel is
         * tapped.
         */
        data class DisplayFareInfoActivity(val displayFareInfo: DisplayFareInfo) : Actions()
    }

    /**
     * paymentMethod holds the value from the use-case flow at first and is replaced by the
     * type-specific lookup before the summary is built.
     */
    private data class ReserveOrderData(
        val reserveOrder: ReserveOrder,
        val order: Option<Order>,
        val routeData: RouteData,
        val paymentMethod: Option<PaymentMethod>,
        val reserveGlobalLaunchConfig: ReserveGlobalLaunchConfig
    )

    /**
     * isPremium comes from the app config evaluated against the reservation's route data.
     */
    data class DisplayFareInfo(
        val fareInfoContainer: FareInfoContainer,
        val reserveFee: ReserveFee,
        val isPremium: Boolean
    )

    /**
     * 連打防止のため、押下後300ミリ秒はボタンを無効にする
     */
    private class DestinationPlaceOnClickListener(
        private val actionsProcessor: PublishProcessor<Actions>,
        private val hasDestination: Boolean
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            ad.e_2.a("android.view.View\$OnClickListener#onClick", arrayOf<Any>(v))
            // Disabled before the action is offered, so a second tap within the delay reaches
            // nothing.
            v.isEnabled = false
            // hasDestination is fixed when the listener is built, which is why each summary builds
            // a new listener.
            if (hasDestination) {
                actionsProcessor.offer(Actions.EditDestination)
            } else {
                actionsProcessor.offer(Actions.RegisterDestination)
            }
            // Re-enables the same view after 300 ms by posting to its own message queue.
            v.postDelayed({ v.isEnabled = true }, 300L)
        }
    }
}
