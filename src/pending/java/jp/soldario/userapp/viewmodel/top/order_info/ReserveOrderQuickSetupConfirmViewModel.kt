/*
 * Backs the reservation confirm screen. It watches the quick setup data held by the reserve order
 * domain service, corrects the departure and destination places, fetches a route, and derives the
 * fare, system fee and fare info container, which it exposes as LiveData and Flowables for the
 * view. The processors created at construction hold the shared state; the pipelines wired in init
 * read and write them and also write back into the domain service, so one change, such as a new
 * destination, flows on into route, fare and system fee. Panel clicks enter a single user action
 * stream that confirmAction turns into navigation requests. A completed slide checks the payment
 * method and, when it passes, moves the reserve state to CANCELABLE, which starts a state machine
 * on creationStateProcessor that authorizes the card, creates the order and returns the screen to
 * TOP or CONFIRM.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import analytics.AnalyticsTracker2
import jp.soldario.userapp.analytics.EventParamsKey
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import appstate.ViewState
import autodispose2.autoDispose
import base.BaseViewModel
import database.CompanyDbRepository
import app.datasource.LegalServiceAreaDbRepository
import delegate.DispatchSettingPanelViewModel
import delegate.HeaderViewModel
import delegate.HeaderViewModelDelegate
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderInfoViewModel
import dispatchpanel.ReserveDispatchSettingPanelViewModel
import domainservice.PlaceCorrectorDomainService
import domainservice.ReserveCouponDomainService
import domainservice.ReserveOrderDomainService
import jp.soldario.userapp.domain.error.BaseSystemApiException
import exception.ServerErrorException
import exception.SrideApiException
import fare.FareInfoContainer
import flatrate.ReserveFlatRateFeeList
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import java.io.IOException
import java.util.concurrent.TimeUnit
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.AreaSectionId
import app.booking.AreaSectionMap
import jp.soldario.userapp.domain.model.BillingPaymentMethod
import jp.soldario.userapp.domain.model.CabCardPaymentMethod
import jp.soldario.userapp.domain.model.CashPaymentMethod
import jp.soldario.userapp.domain.model.CreditCardPaymentMethod
import jp.soldario.userapp.domain.model.Fee
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.QuickSetupData
import jp.soldario.userapp.domain.model.RegionCode
import jp.soldario.userapp.domain.model.ReserveSystemFee
import jp.soldario.userapp.domain.model.isExpiredAt
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.model.datastore.local.config.RouteData
import karte.KarteEventRecorder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import listener.PanelClickListener
import optional.Optional
import org.threeten.bp.YearMonth
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import place.NoDestination
import place.Place
import place.needsCorrection
import placedata.PlaceRepository
import app.datasource.AppConfigRepository
import repository.ReserveRepository
import jp.soldario.userapp.model.repository.route.RouteRepository
import rxext.checkMainThread
import rxext.filterPresent
import rxext.toLatestFlowable
import rxext.withLatest
import app.datasource.DispatchSettingsRepository
import setting.FlatRateFeeListRepository
import jp.soldario.userapp.viewmodel.top.order_info.CreditCardError
import uimodel.HeaderModel
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import uimodel.PlaceText
import uimodel.ReserveFareData
import uimodel.ReserveOrderDispatchSettingPanel
import uimodel.ReserveState
import uimodel.ResourceText
import uimodel.toCreateReserveOrderRequest
import uimodel.toPlaceText
import usecase.ReserveOrderQuickSetupConfirmUseCase
import bi.SpecificCompany
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmViewState
import ei.DeparturePointStatus
import ei.DeparturePointStatusMapper
import jp.soldario.userapp.state.DisclaimerResult
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import ei.PaymentDisplay
import ei.PaymentDisplayMapper
import fi.FareCalculation
import io.reactivex.rxjava3.functions.Consumer as f_2
import io.reactivex.rxjava3.functions.Function as l_2
import io.reactivex.rxjava3.functions.Predicate as n_2
import jh.Cash
import jp.soldario.userapp.domain.model.ui.fare.FareInfo
import jh.FareInfoFinder
import jh.Membership
import jh.PremiumPayment
import jh.RouteCatalog
import jh.Ticket
import jh.TransportCompany
import jh.Unspecified
import app.launch.NavigationAction
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.FlatRateFeeMapper
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetReserveFlatRateFeeListResponse
import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals
import uh.FlatRateFeeList
import push.notification.TimeUtils

/**
 * The last three constructor parameters are read only during construction: coupon applicability
 * feeds the tooltip, dispatch settings feed the dispatch panel, and the flat rate fee list feeds
 * the system fee.
 */
class ReserveOrderQuickSetupConfirmViewModel(
    internal val useCase: ReserveOrderQuickSetupConfirmUseCase,
    internal val appState: AppState,
    private val appConfigRepository: AppConfigRepository,
    internal val analyticsEventProvider: AnalyticsTracker2,
    private val headerViewModelDelegate: HeaderViewModelDelegate,
    private val companyDbRepository: CompanyDbRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val placeRepository: PlaceRepository,
    private val reserveRepository: ReserveRepository,
    private val routeRepository: RouteRepository,
    private val placeCorrectorDomainService: PlaceCorrectorDomainService,
    private val reserveOrderDomainService: ReserveOrderDomainService,
    internal val karteEventRecorder: KarteEventRecorder,
    reserveCouponDomainService: ReserveCouponDomainService,
    dispatchSettingsRepository: DispatchSettingsRepository,
    flatRateFeeListRepository: FlatRateFeeListRepository
) : BaseViewModel(), ReserveOrderInfoViewModel, HeaderViewModel {
    /**
     * Collects the use case's ongoing reserve order from construction on (SharingStarted.Eagerly),
     * so the value is current whenever it is read; it holds Optional.None until the first element
     * arrives and lives as long as viewModelScope.
     */
    internal val useCaseState =
        useCase
            .ongoingReserveOrder()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                Optional.None
            )
    /**
     * Single entry point for panel clicks, also shared with couponViewDelegate. A PublishProcessor
     * keeps no history, so a click sent before confirmAction is subscribed is lost; toSerialized
     * lets clicks arrive from any thread.
     */
    private val userActionProcessor = PublishProcessor
        .create<UserAction>()
        .toSerialized()
    /**
     * Fired by onSlideCompleted and retryCreateReserveOrder; setupSlideAction subscribes to it and
     * runs the payment checks.
     */
    private val slideActionProcessor = PublishProcessor
        .create<Unit>()
        .toSerialized()
    /**
     * Tells the view to put the slide control back. It is emitted when a payment check fails, when
     * the reserve state returns to TOP or CONFIRM, and when a card rejection stage runs.
     */
    private val slideResetEventProcessor = PublishProcessor
        .create<Unit>()
        .toSerialized()
    /**
     * Error messages for the view; payment checks and order creation failures both publish here,
     * and General messages carry the reserve state to return to.
     */
    internal val reserveOrderCreateErrorProcessor = PublishProcessor
        .create<ErrorMessage>()
        .toSerialized()
    /**
     * Destination text for the panel; it starts empty and is replaced by setupDestinationPlace
     * after each correction attempt.
     */
    private val placeTextProcessor = BehaviorProcessor
        .createDefault<PlaceText>(PlaceText.Text(ResourceText.empty()))
        .toSerialized()
    /**
     * Latest fare for the fare panel, written by setupFareData; it starts as a clickable zero
     * Amount, so the panel has a value before the first calculation finishes.
     */
    private val fareDataProcessor =
        BehaviorProcessor.createDefault<ReserveFareData>(ReserveFareData.Amount(Fee(0), clickable = true))
    /**
     * Has no default, so the confirm button LiveData stays unset until a route fetch, an order
     * stage or DONE first writes it; it is false while a route loads, while the card is authorized
     * and while the order is created.
     */
    private val confirmButtonEnabledProcessor = BehaviorProcessor
        .create<Boolean>()
        .toSerialized()
    /**
     * Emits once for each failed route fetch for a corrected destination.
     */
    private val destinationErrorProcessor = PublishProcessor
        .create<Unit>()
        .toSerialized()
    /**
     * Latest dispatch settings paired with the departure place; it is fed in init and handed to
     * couponViewDelegate.
     */
    private val dispatchPanelProcessor = BehaviorProcessor
        .create<ReserveOrderDispatchSettingPanel>()
        .toSerialized()
    /**
     * Fare info container for the fare detail screen; being a BehaviorProcessor, it replays the
     * latest container to the fare info click.
     */
    private val fareInfoContainerProcessor = BehaviorProcessor
        .create<FareInfoContainer>()
        .toSerialized()
    /**
     * Latest SystemFee; it feeds both the fare calculation and the fare info screen.
     */
    private val systemFeeProcessor = BehaviorProcessor
        .create<SystemFee>()
        .toSerialized()
    /**
     * Starts with an empty list, so the system fee pipeline can emit before the repository
     * delivers its first list.
     */
    private val flatRateFeeListProcessor = BehaviorProcessor
        .createDefault(ReserveFlatRateFeeList(emptyList()))
        .toSerialized()
    /**
     * Drives setupReserveOrder, whose stages push their successor back into this same processor.
     * As a PublishProcessor it delivers a stage only to subscribers present at the moment it is
     * emitted.
     */
    internal val creationStateProcessor = PublishProcessor
        .create<ReserveOrderCreationState>()
        .toSerialized()
    val confirmButtonEnabled: LiveData<Boolean> = confirmButtonEnabledProcessor.toLiveData()
    /**
     * hide() exposes these as plain Flowables, so callers can read them but cannot push values
     * into the processors.
     */
    val slideResetEvents: Flowable<Unit> = slideResetEventProcessor.hide()
    val reserveOrderCreateErrors: Flowable<ErrorMessage> = reserveOrderCreateErrorProcessor.hide()
    val destinationErrors: Flowable<Unit> = destinationErrorProcessor.hide()
    /**
     * True unless correcting the current departure failed. A missing departure maps to None and
     * counts as true; a correction error maps to Failed and gives false. switchMapSingle drops a
     * correction still running when a different departure arrives, and both distinctUntilChanged
     * calls keep repeated values off the LiveData.
     */
    val departurePlaceState: LiveData<Boolean> =
        reserveOrderDomainService
            .quickSetupData()
            .map { Optional.ofNullable(it.departure) }
            .distinctUntilChanged()
            .switchMapSingle { departurePlace ->
                val correctedPlace: Single<CorrectedPlace> =
                    if (departurePlace.isPresent()) {
                        // The departure is cast to QuickSetupData.Departure before its place is
                        // corrected; a correction error is turned into Failed, so this stream does
                        // not terminate on it.
                        placeCorrectorDomainService
                            .correctDeparture((departurePlace.get() as QuickSetupData.Departure).place)
                            .map<CorrectedPlace> { CorrectedPlace.Corrected.Departure(it) }
                            .onErrorReturnItem(CorrectedPlace.Failed)
                    } else {
                        Single.just(CorrectedPlace.None)
                    }
                correctedPlace
            }
            .map { it !is CorrectedPlace.Failed }
            .distinctUntilChanged()
            .toLiveData()
    val placeText: LiveData<PlaceText> = placeTextProcessor.toLiveData()
    val destinationPanelClick: PanelClickListener = PanelClickListener {
        userActionProcessor.onNext(
            UserAction.CLICK_DESTINATION_PLACE_PANEL
        )
    }
    /**
     * Passes the fare through unchanged only in ReserveState.CONFIRM; in any other reserve state
     * an Amount is copied with clickable = false. Example: Amount(Fee(1200), true) in CANCELABLE
     * is shown as Amount(Fee(1200), false), while other kinds of fare data pass through as they
     * are.
     */
    override val fareInfoState: LiveData<ReserveFareData> =
        Flowables
            .combineLatest(
                fareDataProcessor,
                appState
                    .viewStateUpdates(OrderType.RESERVATION)
                    .cast(ViewState.Reservation::class.java)
                    .map { it.reserveState }
                    .distinctUntilChanged()
            ).map { (fareData, reserveState) ->
                when (reserveState) {
                    ReserveState.CONFIRM -> fareData
                    else -> when (fareData) {
                        is ReserveFareData.Amount -> fareData.copy(clickable = false)
                        else -> fareData
                    }
                }
            }.toLiveData()
    override val fareInfoPanelClick: PanelClickListener = PanelClickListener {
        userActionProcessor.onNext(UserAction.CLICK_FARE_INFO_PANEL)
    }
    /**
     * Shows the domain service's payment method and, as a side effect in doOnNext, copies it into
     * the latest quick setup data; an empty Optional writes null. The reserve state is combined in
     * only so that the value is emitted again when the state changes. The write-back happens only
     * while this LiveData has an active observer, because toLiveData subscribes when the LiveData
     * becomes active.
     */
    override val paymentMethodState: LiveData<Optional<PaymentMethod>> =
        Flowables
            .combineLatest(
                reserveOrderDomainService.paymentMethod(),
                appState
                    .viewStateUpdates(OrderType.RESERVATION)
                    .cast(ViewState.Reservation::class.java)
                    .map { it.reserveState }
                    .distinctUntilChanged()
            ).withLatest(reserveOrderDomainService.quickSetupData())
            .map { (paymentMethod, reserveState, quickSetupData) ->
                Triple(
                    paymentMethod,
                    reserveState,
                    quickSetupData.copy(paymentMethod = paymentMethod.orNull())
                )
            }.doOnNext { (_, _, quickSetupData) ->
                reserveOrderDomainService.updateQuickSetupData(quickSetupData)
            }.map { (paymentMethod, _, _) -> paymentMethod }
            .toLiveData()
    override val paymentSettingClickListener: View.OnClickListener =
        View.OnClickListener {
            userActionProcessor.onNext(
                UserAction.CLICK_PAYMENT_SETTING_PANEL
            )
        }
    /**
     * Dispatch panel view model built over this view model, the app state, the dispatch panel
     * processor fed in init and the user action processor that confirmAction reads.
     */
    val couponViewDelegate: DispatchSettingPanelViewModel =
        ReserveDispatchSettingPanelViewModel(
            this,
            appState,
            dispatchPanelProcessor,
            userActionProcessor
        )
    /**
     * Whether the coupon tooltip should animate; init writes it only while the tooltip is visible,
     * and distinctUntilChanged keeps repeats off the view.
     */
    private val couponTooltipAnimationProcessor = BehaviorProcessor.create<Boolean>()
    val couponTooltipAnimation: LiveData<Boolean> = couponTooltipAnimationProcessor.distinctUntilChanged().toLiveData()

    init {
        // Sets the screen title in the shared header delegate before any pipeline below starts.
        headerViewModelDelegate
            .headerSource
            .value = HeaderModel.Title(
                ResourceText.from(R.string.reserve_order_quick_setup_confirm_title),
                8,
                ResourceText.empty()
            )
        // Back in the header leaves the confirm step: fareInfo is cleared from the latest quick
        // setup data, the reservation destination is reset to NoDestination, and the reserve state
        // goes to TOP, which in turn resets the slide and emits DONE through setupQuickSetupState.
        // withLatestFrom drops a back press made before any quick setup data has been emitted.
        headerViewModelDelegate
            .buttonActions
            .filter { it == HeaderModel.ButtonAction.BACK }
            .withLatestFrom(reserveOrderDomainService.quickSetupData())
            .doOnNext { (_, quickSetupData) ->
                reserveOrderDomainService.updateQuickSetupData(quickSetupData.copy(fareInfo = null))
                placeRepository.setDestination(
                    OrderType.RESERVATION,
                    NoDestination
                )
                appState.updateReserveState(ReserveState.TOP)
            }
            .autoDispose(this)
            .subscribe()

        // クーポンのツールチップ表示用
        data class CouponTooltip(val isAnimated: Boolean, val isVisible: Boolean)
        // Visible means the reservation view state is CONFIRM and a payment method is present; the
        // animation follows coupon applicability. Only visible combinations are pushed, so while
        // the tooltip is hidden the last animation value stays. Example: CONFIRM with an
        // applicable coupon and a card present pushes true, and leaving CONFIRM pushes nothing.
        Flowable
            .combineLatest(
                appState
                    .viewStateUpdates(OrderType.RESERVATION)
                    .distinctUntilChanged()
                    .map { it is ViewState.Reservation && it.reserveState == ReserveState.CONFIRM },
                reserveCouponDomainService.couponApplicability(),
                reserveOrderDomainService.paymentMethod()
            ) { isConfirm, isCouponApplicable, paymentMethod ->
                CouponTooltip(
                    isAnimated = isCouponApplicable,
                    isVisible = isConfirm && paymentMethod.isPresent()
                )
            }
            .doOnNext { applicability ->
                if (applicability.isVisible) {
                    couponTooltipAnimationProcessor.onNext(applicability.isAnimated)
                }
            }
            .autoDispose(this)
            .subscribe()
        // Rebuilds the dispatch panel from dispatch settings and the departure place. Quick setup
        // data without a departure is filtered out, and distinctUntilChanged on the place stops
        // unrelated quick setup changes from rebuilding the panel.
        Flowables
            .combineLatest(
                dispatchSettingsRepository.dispatchSettings(),
                reserveOrderDomainService
                    .quickSetupData()
                    .map { Optional.ofNullable(it.departure) }
                    .filter { it.isPresent() }
                    .map { it.get().place }
                    .distinctUntilChanged()
            )
            .map { (dispatchSettings, departurePlace) ->
                ReserveOrderDispatchSettingPanel(
                    dispatchSettings,
                    departurePlace
                )
            }
            .autoDispose(this)
            .subscribe(dispatchPanelProcessor)
        // The fare container is built only once both ends are set, and only from selected
        // companies. switchMapSingle drops a running build when newer inputs arrive, so only the
        // latest container lands.
        Flowables
            .combineLatest(
                reserveOrderDomainService
                    .quickSetupData()
                    .filter {
                        it.departure != null && it.destination != null
                    },
                companyDbRepository
                    .observeCompanies()
                    .asFlowable()
                    .map { companies ->
                        companies.filter { it.isSelected }
                    }
            )
            .switchMapSingle { (quickSetupData, companies) ->
                rxSingle {
                    // The distinctUntilChanged after this build drops a container equal to the
                    // previous one, so the fare info processor receives no repeats.
                    useCase.createFareInfoContainer(quickSetupData, companies)
                }
            }.distinctUntilChanged()
            .autoDispose(this)
            .subscribe(fareInfoContainerProcessor)
        // Computes the SystemFee from the flat rate fee list for the current quick setup data and
        // emits nothing while there is no destination. isAppliedCoupon is true only when the
        // payment method reports an applied coupon, so a null method gives false.
        // distinctUntilChanged on the data class keeps setupFareData from recalculating on equal
        // values.
        Flowables
            .combineLatest(
                reserveOrderDomainService.quickSetupData(),
                flatRateFeeListProcessor.distinctUntilChanged(),
                useCase.isPremium().asFlowable()
            )
            .filter { (quickSetupData, _, _) -> quickSetupData.destination != null }
            .map { (quickSetupData, flatRateFeeList, isPremium) ->
                SystemFee(
                    fee = flatRateFeeList.systemFee(quickSetupData),
                    isAppliedCoupon = quickSetupData.paymentMethod?.hasAppliedCoupon() == true,
                    isPremium = isPremium
                )
            }
            .distinctUntilChanged()
            .autoDispose(this)
            .subscribe(systemFeeProcessor)
        // Feeds the repository's fee list into flatRateFeeListProcessor, replacing its empty
        // default.
        flatRateFeeListRepository
            .flatRateFeeList()
            .toLatestFlowable()
            .map { ReserveFlatRateFeeList(it) }
            .doOnNext {

            }
            .autoDispose(this)
            .subscribe(flatRateFeeListProcessor)
        // Order matters for creationStateProcessor: it delivers a stage only to subscribers
        // present when the stage is emitted, and setupReserveOrder is the call that subscribes to
        // it.
        setupFareData()
        setupSlideAction()
        setupQuickSetupState()
        setupReserveOrder()
        setupDestinationPlace()
    }

    /**
     * Each read of this property builds a new stream on userActionProcessor, so each subscriber
     * gets its own mapping. switchMapSingle cancels a lookup still waiting when a newer click
     * arrives, and each click produces at most one navigation request.
     */
    val confirmAction: Flowable<ConfirmAction>
        get() = userActionProcessor.switchMapSingle { action ->
            when (action) {
                // Waits for quick setup data that has a destination and takes the first one. The
                // destination place is cast to DestinationPlace, the departure area section may be
                // null, and the flag records whether the place is a flat rate destination.
                UserAction.CLICK_DESTINATION_PLACE_PANEL ->
                    reserveOrderDomainService
                        .quickSetupData()
                        .filter { it.destination != null }
                        .firstOrError()
                        .map { quickSetupData ->
                            val destination = checkNotNull(quickSetupData.destination)
                            ConfirmAction.ShowEditAreaActivity(
                                destination.place as DestinationPlace,
                                quickSetupData.departure?.areaSectionId,
                                destination.place is FlatRateDestinationPlace
                            )
                        }

                // Takes the first pair of container and system fee. Both processors replay their
                // latest value, so this answers at once when both exist and otherwise waits until
                // both have emitted.
                UserAction.CLICK_FARE_INFO_PANEL ->
                    Flowables
                        .combineLatest(fareInfoContainerProcessor, systemFeeProcessor)
                        .firstOrError()
                        .map { (fareInfoContainer, systemFee) ->
                            ConfirmAction.ShowFareInfoActivity(
                                fareInfoContainer,
                                systemFee.fee.amount,
                                systemFee.isPremium
                            )
                        }

                // Waits for a present payment method and passes its unique key on to the payment
                // settings request.
                UserAction.CLICK_PAYMENT_SETTING_PANEL ->
                    reserveOrderDomainService
                        .paymentMethod()
                        .filter { it.isPresent() }
                        .firstOrError()
                        .map { paymentMethod ->
                            ConfirmAction.ShowPaymentSettingActivity(paymentMethod.get().uniqueKey)
                        }

                // Needs no data, so it answers immediately.
                UserAction.CLICK_DISPATCH_SETTING_PANEL ->
                    Single.just(ConfirmAction.ShowDispatchSettingFragment)
            }
        }

    override val header: LiveData<HeaderModel>
        get() = headerViewModelDelegate.header

    override val headerButtonClick: PanelClickListener
        get() = headerViewModelDelegate.onButtonClick

    /**
     * Runs checkMainThread before writing the reserve state to app state; the reservation view
     * state updates that result drive setupQuickSetupState, the fare panel, the payment panel and
     * the coupon tooltip.
     */
    fun updateReserveState(state: ReserveState) {
        checkMainThread()
        appState.updateReserveState(state)
    }

    /**
     * Starts the payment check in setupSlideAction against the latest quick setup data.
     */
    fun onSlideCompleted() {
        slideActionProcessor.onNext(Unit)
    }

    /**
     * Retries the slide without the coupon. It takes the current payment method once, replaces its
     * coupon with NotApplied, records a DESELECT_COUPON event with the removed coupon's id and
     * type, then fires the slide again. It expects a credit card or billing method that holds an
     * Applied coupon: cab card, cash or no method throw IllegalStateException, and any other
     * coupon state fails the Applied cast.
     */
    fun retryCreateReserveOrder() {
        reserveOrderDomainService
            .paymentMethod()
            .firstOrError()
            .doOnSuccess { paymentMethod ->
                val newPaymentMethod: PaymentMethod
                val appliedCoupon: AppliedCoupon?
                when (val method = paymentMethod.orNull()) {
                    is CreditCardPaymentMethod -> {
                        newPaymentMethod = method.copy(info = method.info.copy(appliedCoupon = AppliedCoupon.NotApplied))
                        appliedCoupon = method.info.appliedCoupon
                    }

                    is BillingPaymentMethod -> {
                        newPaymentMethod = method.copy(info = method.info.copy(appliedCoupon = AppliedCoupon.NotApplied))
                        appliedCoupon = method.info.appliedCoupon
                    }

                    is CabCardPaymentMethod, is CashPaymentMethod, null ->
                        throw IllegalStateException("Must not be reached here.")
                }
                val coupon = appliedCoupon as AppliedCoupon.Applied
                // The payment method is updated before the slide fires again, so later readers of
                // the domain service's payment method see it without the coupon.
                reserveOrderDomainService.updatePaymentMethod(newPaymentMethod)
                AnalyticsTracker2.track(
                    AnalyticsData(
                        AnalyticsEventType.DESELECT_COUPON,
                        mapOf(
                            EventParamsKey.ID to coupon.id,
                            EventParamsKey.TYPE to coupon.couponType
                        )
                    )
                )
                slideActionProcessor.onNext(Unit)
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Turns each reservation destination into corrected quick setup data: it corrects the place
     * when needed, finds its area section, fetches a route from the departure, then writes the
     * route, destination and panel text. It runs only while the view state is a Reservation and
     * restarts when the area section map or the destination changes; BackpressureStrategy.LATEST
     * keeps only the newest destination when the consumer lags.
     */
    private fun setupDestinationPlace() {
        Flowables
            .combineLatest(
                useCase.areaSectionMap().asFlowable(),
                placeRepository
                    .destinationPlace(OrderType.RESERVATION)
                    .filterPresent()
                    .toFlowable(BackpressureStrategy.LATEST)
            ).withLatest(appState.viewStateUpdates(OrderType.RESERVATION))
            .filter { (_, _, viewState) -> viewState is ViewState.Reservation }
            .switchMapSingle { (areaSectionMap, destination) ->
                val correctedPlace: Single<Pair<AreaSectionMap, CorrectedPlace>> =
                    if (destination.needsCorrection()) {
                        // Correction errors become Failed, so the chain keeps running; a place
                        // that needs no correction is passed on as None.
                        placeCorrectorDomainService
                            .correctDestination(destination)
                            .map<Pair<AreaSectionMap, CorrectedPlace>> {
                                areaSectionMap to CorrectedPlace.Corrected.Destination(it)
                            }
                            .onErrorReturnItem(areaSectionMap to CorrectedPlace.Failed)
                    } else {
                        Single.just(areaSectionMap to CorrectedPlace.None)
                    }
                correctedPlace
            }
            .withLatest(reserveOrderDomainService.quickSetupData())
            .map { (areaSectionMap, correctedPlace, quickSetupData) ->
                val result: CorrectedPlaceResult =
                    when (correctedPlace) {
                        is CorrectedPlace.Corrected -> {
                            // Every Corrected value here comes from the destination branch above,
                            // so the cast holds. A destination with no matching area section in
                            // the map becomes Failed.
                            val destination = (correctedPlace as CorrectedPlace.Corrected.Destination).place
                            areaSectionMap
                                .find(destination)
                                ?.let { areaSection ->
                                    CorrectedPlaceResult.Corrected(
                                        destination.createPlaceWithArea(areaSection.areaSectionId)
                                    )
                                } ?: CorrectedPlaceResult.Failed
                        }

                        // None carries no place, so the update below stores a null destination and
                        // the panel text becomes empty.
                        CorrectedPlace.None -> CorrectedPlaceResult.None
                        CorrectedPlace.Failed -> CorrectedPlaceResult.Failed
                    }
                result to quickSetupData
            }
            .switchMapSingle { (result, quickSetupData) ->
                val route: Single<Pair<RouteData, CorrectedPlaceResult>> =
                    if (result is CorrectedPlaceResult.Corrected) {
                        // A route is fetched only for a corrected destination, and the departure
                        // must already be set or checkNotNull throws.
                        val place = result.place.place
                        val isFlatRate = place is FlatRateDestinationPlace
                        routeRepository
                            .fetchRoute(
                                checkNotNull(quickSetupData.departure).place.location,
                                place.location,
                                isFlatRate
                            ).map<Pair<RouteData, CorrectedPlaceResult>> { routeData ->
                                routeData to result
                            }.onErrorResumeNext {
                                // A failed fetch is reported on destinationErrors but still
                                // continues with the empty route object, so the corrected
                                // destination is kept.
                                destinationErrorProcessor.onNext(Unit)
                                Single.just(RouteData.nullObject() to result)
                            }.doOnSubscribe {
                                // The confirm button is off while a route loads. doFinally turns
                                // it back on even when a newer destination disposes this fetch.
                                confirmButtonEnabledProcessor.onNext(false)
                            }.doOnSuccess {
                                confirmButtonEnabledProcessor.onNext(true)
                            }.doFinally {
                                confirmButtonEnabledProcessor.onNext(true)
                            }
                    } else {
                        // None and Failed fetch nothing and store the empty route object.
                        Single.just(RouteData.nullObject() to result)
                    }
                route.map { (routeData, correctedResult) ->
                    Triple(correctedResult, quickSetupData, routeData)
                }
            }
            .doOnNext { (result, quickSetupData, routeData) ->
                val destination =
                    if (result is CorrectedPlaceResult.Corrected) result.place else null
                // Failed shows the failure text state and None shows empty text.
                val placeText =
                    when (result) {
                        is CorrectedPlaceResult.Corrected -> result.place.place.toPlaceText()
                        CorrectedPlaceResult.Failed -> PlaceText.Failed
                        CorrectedPlaceResult.None -> PlaceText.Text(ResourceText.empty())
                    }
                // The route repository gets the route first; the quick setup update then carries
                // both destination and route, and its emission feeds the fare, fare container and
                // system fee pipelines.
                routeRepository.setRoute(routeData)
                reserveOrderDomainService.updateQuickSetupData(
                    quickSetupData.copy(
                        destination = destination,
                        routeData = routeData
                    )
                )
                placeTextProcessor.onNext(placeText)
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Writes each calculated fare into fareDataProcessor. Only quick setup data with a destination
     * counts, and distinctUntilChanged skips equal data. All companies are passed here, while the
     * fare container uses only the selected ones.
     */
    private fun setupFareData() {
        // Fare is recalculated on destination changes, system fee changes and company changes.
        // switchMapSingle drops a running calculation when newer inputs arrive, so only the
        // latest result lands.
        Flowable
            .combineLatest(
                reserveOrderDomainService
                    .quickSetupData()
                    .filter { it.destination != null }
                    .distinctUntilChanged(),
                systemFeeProcessor,
                companyDbRepository.allCompanies().asFlowable()
            ) { quickSetupData, systemFee, companies ->
                Triple(quickSetupData, systemFee, companies)
            }.switchMapSingle { (quickSetupData, systemFee, companies) ->
                rxSingle {
                    useCase.calculateFare(quickSetupData, systemFee, companies)
                }
            }
            .autoDispose(this)
            .subscribe(fareDataProcessor)
    }

    /**
     * Handles a finished slide. It reads the latest quick setup data and works out a
     * CreditCardError for its payment method, then either resets the slide with an error or moves
     * the reserve state to CANCELABLE, which starts order creation through setupQuickSetupState.
     * switchMapSingle drops a check still running if the slide fires again.
     */
    private fun setupSlideAction() {
        slideActionProcessor
            .withLatestFrom(reserveOrderDomainService.quickSetupData())
            .switchMapSingle { (_, quickSetupData) ->
                val paymentMethod = quickSetupData.paymentMethod
                val creditCardError: Single<CreditCardError> =
                    when (paymentMethod) {
                        is CreditCardPaymentMethod ->
                            rxSingle {
                                // A credit card passes only when the use case finds a card for it;
                                // otherwise the result is NO_DEFAULT_CARD.
                                useCase.findCreditCard(quickSetupData, paymentMethod)
                            }.map { creditCard ->
                                if (creditCard.isPresent()) CreditCardError.NONE else CreditCardError.NO_DEFAULT_CARD
                            }

                        is CabCardPaymentMethod -> {
                            // A cab card is checked for expiry against the year and month of the
                            // reservation dateTime, which must be set or checkNotNull throws.
                            val cabCard = paymentMethod.info
                            val yearMonth = YearMonth.from(checkNotNull(quickSetupData.dateTime))
                            Single.just(
                                if (cabCard.isExpiredAt(yearMonth)) CreditCardError.EXPIRED else CreditCardError.NONE
                            )
                        }

                        is CashPaymentMethod, null ->
                            rxSingle {
                                // Cash or no method defers to the use case's default card check.
                                useCase.defaultCreditCardError()
                            }

                        is BillingPaymentMethod -> Single.just(CreditCardError.NONE)
                    }
                creditCardError.map { quickSetupData to it }
            }
            .doOnNext { (quickSetupData, creditCardError) ->
                when (creditCardError) {
                    // Each failure resets the slide and publishes the error, and the reserve state
                    // is left unchanged.
                    CreditCardError.EMPTY,
                    CreditCardError.NO_DEFAULT_CARD,
                    CreditCardError.EXPIRED -> {
                        slideResetEventProcessor.onNext(Unit)
                        reserveOrderCreateErrorProcessor.onNext(ErrorMessage.CreditCard(creditCardError))
                    }

                    CreditCardError.NONE -> {
                        // setupQuickSetupState turns CANCELABLE into CREDIT_CARD_AUTHORIZATION.
                        appState.updateReserveState(ReserveState.CANCELABLE)
                        val paymentMethod = quickSetupData.paymentMethod
                        if (paymentMethod is CreditCardPaymentMethod &&
                            paymentMethod.info.appliedCoupon is AppliedCoupon.Applied
                        ) {
                            // The coupon request event is recorded only for a credit card holding
                            // an Applied coupon; billing with a coupon records nothing here.
                            logReserveWithCouponRequest()
                        }
                    }

                    else -> Unit
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Maps reserve state changes onto the creation machine. TOP and CONFIRM reset the slide and
     * emit DONE, which turns the confirm button back on; CANCELABLE starts card authorization.
     * distinctUntilChanged on the whole view state skips repeats, so the same state twice in a row
     * does not restart authorization.
     */
    private fun setupQuickSetupState() {
        appState
            .viewStateUpdates(OrderType.RESERVATION)
            .cast(ViewState.Reservation::class.java)
            .distinctUntilChanged()
            .doOnNext { viewState ->
                when (viewState.reserveState) {
                    ReserveState.TOP, ReserveState.CONFIRM -> {
                        slideResetEventProcessor.onNext(Unit)
                        creationStateProcessor.onNext(ReserveOrderCreationState.DONE)
                    }

                    ReserveState.CANCELABLE -> {
                        creationStateProcessor.onNext(ReserveOrderCreationState.CREDIT_CARD_AUTHORIZATION)
                    }

                    else -> Unit
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * State machine that creates the reservation. Each stage is a Completable chosen from the
     * latest stage and the latest quick setup data; switchMapCompletable disposes the previous
     * stage's Completable when a new stage arrives, and stages emit their successor into
     * creationStateProcessor. Main path: CREDIT_CARD_AUTHORIZATION, then CREDIT_CARD_AUTHORIZED or
     * CREDIT_CARD_AUTHORIZATION_TIMEOUT, then RESERVE_ORDER_CREATING, then RESERVE_ORDER_CREATED
     * or RESERVE_ORDER_FAILED, ending at DONE.
     */
    private fun setupReserveOrder() {
        creationStateProcessor
            .withLatestFrom(reserveOrderDomainService.quickSetupData())
            .switchMapCompletable { (creationState, quickSetupData) ->
                when (checkNotNull(creationState)) {
                    ReserveOrderCreationState.CREDIT_CARD_AUTHORIZATION -> {
                        // Authorization needs a credit card, cab card or billing method; otherwise
                        // check throws IllegalStateException with this message.
                        check(
                            quickSetupData.paymentMethod is CreditCardPaymentMethod ||
                                quickSetupData.paymentMethod is CabCardPaymentMethod ||
                                quickSetupData.paymentMethod is BillingPaymentMethod
                        ) {
                            "User must select either a credit card, a CAB card or Billing as a payment method for reservation."
                        }
                        // The region code is taken from the departure's area code, so a departure
                        // is required.
                        val regionCode =
                            RegionCode.from(checkNotNull(quickSetupData.departure).place.area.code.toString())
                        // The timer and the authorization run together, and the merge completes
                        // only when both have finished. The stage therefore lasts at least 4680 ms
                        // even when authorization answers sooner, and an authorization slower than
                        // 4680 ms times out. Example: authorization done at 1200 ms completes the
                        // stage at 4680 ms as AUTHORIZED. Any error, whether a timeout or a failed
                        // authorization, ends the merge at once and becomes
                        // CREDIT_CARD_AUTHORIZATION_TIMEOUT, and onErrorComplete keeps the machine
                        // subscribed.
                        Completable
                            .timer(4680L, TimeUnit.MILLISECONDS)
                            .mergeWith(
                                rxCompletable {
                                    useCase.authorizeCreditCard(quickSetupData, regionCode)
                                }.timeout(4680L, TimeUnit.MILLISECONDS)
                            ).doOnSubscribe {
                                confirmButtonEnabledProcessor.onNext(false)
                            }.doOnComplete {
                                creationStateProcessor.onNext(ReserveOrderCreationState.CREDIT_CARD_AUTHORIZED)
                            }.doOnError {
                                creationStateProcessor.onNext(ReserveOrderCreationState.CREDIT_CARD_AUTHORIZATION_TIMEOUT)
                            }.onErrorComplete()
                    }

                    // Both outcomes go on to creating the order; the next stage is emitted on
                    // subscription and replaces this one.
                    ReserveOrderCreationState.CREDIT_CARD_AUTHORIZED,
                    ReserveOrderCreationState.CREDIT_CARD_AUTHORIZATION_TIMEOUT,
                    -> {
                        Completable
                            .complete()
                            .doOnSubscribe {
                                creationStateProcessor.onNext(ReserveOrderCreationState.RESERVE_ORDER_CREATING)
                            }
                    }

                    // Rejected card stages reset the slide and show the general error. The reserve
                    // state goes back to CONFIRM for every one of them except
                    // CREDIT_CARD_SYSTEM_FAILED, which leaves the state as it is.
                    ReserveOrderCreationState.CREDIT_CARD_UNAUTHORIZED,
                    ReserveOrderCreationState.CREDIT_CARD_EXPIRED,
                    ReserveOrderCreationState.CREDIT_CARD_SYSTEM_FAILED,
                    -> {
                        Completable
                            .complete()
                            .doOnSubscribe {
                                slideResetEventProcessor.onNext(Unit)
                                reserveOrderCreateErrorProcessor.onNext(
                                    ErrorMessage.General(ReserveState.CONFIRM, R.string.error_message_general)
                                )
                                if (creationState != ReserveOrderCreationState.CREDIT_CARD_SYSTEM_FAILED) {
                                    appState.updateReserveState(ReserveState.CONFIRM)
                                }
                            }
                    }

                    // Sends the creation request built from the quick setup data, records the
                    // created event, then refreshes reserve orders with the result; the 120 s
                    // timeout covers request and refresh together. Only errors from the request
                    // itself publish an error message, carrying the reserve state to return to and
                    // its text. A timeout or a refresh error only leads to RESERVE_ORDER_FAILED.
                    ReserveOrderCreationState.RESERVE_ORDER_CREATING -> {
                        reserveRepository
                            .createReserveOrder(
                                quickSetupData.toCreateReserveOrderRequest()
                            ).doOnSuccess {
                                karteEventRecorder.recordReserveOrderCreated()
                            }.doOnError { error ->
                                reserveOrderCreateErrorProcessor.onNext(
                                    ErrorMessage.General(error.toCreateErrorState(), error.toErrorMessageResId())
                                )
                            }.flatMapCompletable { reserveOrder ->
                                useCase.refreshReserveOrders(reserveOrder)
                            }.timeout(
                                120L,
                                TimeUnit.SECONDS
                            ).doOnSubscribe {
                                confirmButtonEnabledProcessor.onNext(false)
                            }.doOnComplete {
                                creationStateProcessor.onNext(ReserveOrderCreationState.RESERVE_ORDER_CREATED)
                            }.doOnError {
                                creationStateProcessor.onNext(ReserveOrderCreationState.RESERVE_ORDER_FAILED)
                            }.onErrorComplete()
                    }

                    // Clears the reservation destination at once, then after a 500 ms timer sets
                    // TOP, which through setupQuickSetupState resets the slide and emits DONE.
                    ReserveOrderCreationState.RESERVE_ORDER_CREATED -> {
                        Completable
                            .timer(
                                500L,
                                TimeUnit.MILLISECONDS
                            ).doOnSubscribe {
                                placeRepository.setDestination(OrderType.RESERVATION, NoDestination)
                            }.doOnComplete {
                                appState.updateReserveState(ReserveState.TOP)
                            }
                    }

                    // Returns to CONFIRM on subscription, then emits DONE to turn the confirm
                    // button back on. Setting CONFIRM also makes setupQuickSetupState emit DONE,
                    // so DONE can arrive twice, and each time it only turns the button on again.
                    ReserveOrderCreationState.RESERVE_ORDER_FAILED -> {
                        Completable
                            .complete()
                            .doOnSubscribe {
                                appState.updateReserveState(ReserveState.CONFIRM)
                            }.doOnComplete {
                                creationStateProcessor.onNext(ReserveOrderCreationState.DONE)
                            }
                    }

                    // Final stage: turns the confirm button back on.
                    ReserveOrderCreationState.DONE -> {
                        Completable
                            .complete()
                            .doOnComplete {
                                confirmButtonEnabledProcessor.onNext(true)
                            }
                    }
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Pairs a corrected destination with the area section found for it.
     */
    private fun DestinationPlace.createPlaceWithArea(
        areaSectionId: AreaSectionId
    ): QuickSetupData.Destination =
        QuickSetupData.Destination(
            this,
            areaSectionId
        )

    /**
     * Picks the reserve state that an order creation error returns to. Only four API error codes
     * lead to TOP; every other API code, base system errors, server errors, IOException and any
     * other throwable lead to CONFIRM. Example: an API error with E00013 returns to TOP, and one
     * with E00001 returns to CONFIRM.
     */
    private fun Throwable.toCreateErrorState(): ReserveState =
        when (this) {
            is BaseSystemApiException -> ReserveState.CONFIRM

            is SrideApiException -> when (code) {
                SoldarioErrorCode.E00013,
                SoldarioErrorCode.E00014,
                SoldarioErrorCode.E00018,
                SoldarioErrorCode.E00020 -> ReserveState.TOP

                SoldarioErrorCode.E00001,
                SoldarioErrorCode.E00002,
                SoldarioErrorCode.E00003,
                SoldarioErrorCode.E00004,
                SoldarioErrorCode.E00005,
                SoldarioErrorCode.E00006,
                SoldarioErrorCode.E00007,
                SoldarioErrorCode.E00008,
                SoldarioErrorCode.E00009,
                SoldarioErrorCode.E00010,
                SoldarioErrorCode.E00011,
                SoldarioErrorCode.E00012,
                SoldarioErrorCode.E00015,
                SoldarioErrorCode.E00016,
                SoldarioErrorCode.E00017,
                SoldarioErrorCode.E00019,
                SoldarioErrorCode.E00021,
                SoldarioErrorCode.E00022,
                SoldarioErrorCode.E00023,
                SoldarioErrorCode.E00024,
                SoldarioErrorCode.E00025,
                SoldarioErrorCode.E00026,
                SoldarioErrorCode.E00027,
                SoldarioErrorCode.E00028,
                SoldarioErrorCode.E00029,
                SoldarioErrorCode.E00030,
                SoldarioErrorCode.E00031,
                SoldarioErrorCode.E00032,
                SoldarioErrorCode.E00033,
                SoldarioErrorCode.E00034,
                SoldarioErrorCode.E00035,
                SoldarioErrorCode.E00036,
                SoldarioErrorCode.E00037,
                SoldarioErrorCode.E00038,
                SoldarioErrorCode.E00039,
                SoldarioErrorCode.E00040,
                SoldarioErrorCode.E00041,
                SoldarioErrorCode.E00044,
                SoldarioErrorCode.E00045,
                SoldarioErrorCode.E00046,
                SoldarioErrorCode.E00047,
                SoldarioErrorCode.E00048,
                SoldarioErrorCode.E00054,
                SoldarioErrorCode.E00055,
                SoldarioErrorCode.E00056,
                SoldarioErrorCode.E00057,
                SoldarioErrorCode.E00058,
                SoldarioErrorCode.UNKNOWN -> ReserveState.CONFIRM
            }

            is ServerErrorException -> ReserveState.CONFIRM
            else ->
                when (this) {
                    is IOException -> ReserveState.CONFIRM
                    else -> ReserveState.CONFIRM
                }
        }

    /**
     * Picks the message resource for an order creation error. Base system codes G00041 and G00042
     * share G00010's message, and unlisted base system codes get the generic base system message.
     * Each API code maps to a specific, general or API-wide message, and server errors,
     * IOException and any other throwable each get their own fallback.
     */
    private fun Throwable.toErrorMessageResId(): Int =
        when (this) {
            is BaseSystemApiException ->
                when (code) {
                    BaseSystemErrorCode.G00010 -> R.string.error_message_g00010
                    BaseSystemErrorCode.G00041, BaseSystemErrorCode.G00042 -> R.string.error_message_g00010
                    BaseSystemErrorCode.G00044 -> R.string.error_message_g00044
                    else -> R.string.error_message_base_system
                }

            is SrideApiException ->
                when (code) {
                    SoldarioErrorCode.E00001 -> R.string.error_message_general
                    SoldarioErrorCode.E00002 -> R.string.error_message_general
                    SoldarioErrorCode.E00003 -> R.string.error_message_general
                    SoldarioErrorCode.E00004 -> R.string.error_message_e00004
                    SoldarioErrorCode.E00005 -> R.string.error_message_e00005
                    SoldarioErrorCode.E00006 -> R.string.error_message_e00006
                    SoldarioErrorCode.E00007 -> R.string.error_message_e00007
                    SoldarioErrorCode.E00008 -> R.string.error_message_e00008
                    SoldarioErrorCode.E00009 -> R.string.error_message_general
                    SoldarioErrorCode.E00010 -> R.string.error_message_e00010
                    SoldarioErrorCode.E00011 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00012 -> R.string.error_message_general
                    SoldarioErrorCode.E00013 -> R.string.error_message_e00013
                    SoldarioErrorCode.E00014 -> R.string.error_message_e00013
                    SoldarioErrorCode.E00015 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00016 -> R.string.error_message_general
                    SoldarioErrorCode.E00017 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00018 -> R.string.error_message_e00018
                    SoldarioErrorCode.E00019 -> R.string.error_message_general
                    SoldarioErrorCode.E00020 -> R.string.error_message_e00020
                    SoldarioErrorCode.E00021 -> R.string.error_message_e00021
                    SoldarioErrorCode.E00022 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00023 -> R.string.error_message_general
                    SoldarioErrorCode.E00024 -> R.string.error_message_general
                    SoldarioErrorCode.E00025 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00026 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00027 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00028 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00029 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00030 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00031 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00032 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00033 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00034 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00035 -> R.string.error_message_e00035
                    SoldarioErrorCode.E00036 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00037 -> R.string.error_message_e00037
                    SoldarioErrorCode.E00038 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00039 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00040 -> R.string.error_message_e00040
                    SoldarioErrorCode.E00041 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00044 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00045 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00046 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00047 -> R.string.error_message_e00047
                    SoldarioErrorCode.E00048 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00054 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00055 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00056 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00057 -> R.string.error_message_soldario
                    SoldarioErrorCode.E00058 -> R.string.error_message_soldario
                    SoldarioErrorCode.UNKNOWN -> R.string.error_message_soldario
                }

            is ServerErrorException -> R.string.error_message_server_error
            else ->
                when (this) {
                    is IOException -> R.string.error_message_network
                    else -> R.string.error_message_general
                }
        }

    /**
     * Records the reserve-with-coupon request event; the slide check calls it once a credit card
     * holding an Applied coupon passes.
     */
    private fun logReserveWithCouponRequest() {
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.REQUEST_RESERVE_WITH_COUPON,
                mapOf(EventParamsKey.VALUE to "")
            )
        )
    }

    /**
     * Inputs for the fare calculation and the fare info screen; data class equality lets
     * distinctUntilChanged drop repeats.
     */
    data class SystemFee(
        val fee: ReserveSystemFee,
        val isAppliedCoupon: Boolean,
        val isPremium: Boolean
    )

    /**
     * confirmAction turns each value into one ConfirmAction.
     */
    enum class UserAction {
        CLICK_DESTINATION_PLACE_PANEL,
        CLICK_FARE_INFO_PANEL,
        CLICK_PAYMENT_SETTING_PANEL,
        CLICK_DISPATCH_SETTING_PANEL
    }

    /**
     * Navigation requests that confirmAction emits for the view to carry out.
     */
    sealed class ConfirmAction {
        /**
         * 目的地変更
         */
        data class ShowEditAreaActivity(
            val destination: DestinationPlace,
            val departureAreaSectionId: AreaSectionId?,
            val isFlatRateDestination: Boolean
        ) : ConfirmAction()

        /**
         * 料金詳細
         */
        data class ShowFareInfoActivity(
            val fareInfoContainer: FareInfoContainer,
            val systemFee: Fee,
            val isPremium: Boolean
        ) : ConfirmAction()

        /**
         * 支払い方法設定
         */
        data class ShowPaymentSettingActivity(
            val selectedPaymentMethodUniqueKey: PaymentMethodUniqueKey
        ) : ConfirmAction()

        /**
         * Carries no data.
         */
        object ShowDispatchSettingFragment : ConfirmAction()
    }

    /**
     * Errors shown by the view: in this class CreditCard comes from the slide checks, and General
     * comes from card rejection and order creation.
     */
    sealed class ErrorMessage {
        data class CreditCard(
            val error: CreditCardError
        ) : ErrorMessage()

        data class Coupon(
            @StringRes val messageResId: Int
        ) : ErrorMessage()

        data class CabCard(
            @StringRes val messageResId: Int
        ) : ErrorMessage()

        /**
         * destination is the reserve state the screen returns to with this message, for example
         * the state chosen by toCreateErrorState.
         */
        data class General(
            val destination: ReserveState,
            val message: ResourceText
        ) : ErrorMessage() {
            /**
             * Wraps a plain string resource.
             */
            constructor(
                destination: ReserveState,
                @StringRes messageResId: Int
            ) : this(destination, ResourceText.from(messageResId))

            /**
             * Wraps a string resource formatted with args.
             */
            constructor(
                destination: ReserveState,
                @StringRes messageResId: Int,
                vararg args: Any
            ) : this(destination, ResourceText.format(messageResId, *args))
        }
    }

    /**
     * Stages of setupReserveOrder; each value selects the Completable that runs for that stage.
     */
    enum class ReserveOrderCreationState {
        CREDIT_CARD_AUTHORIZATION,
        CREDIT_CARD_AUTHORIZED,
        CREDIT_CARD_UNAUTHORIZED,
        CREDIT_CARD_EXPIRED,
        CREDIT_CARD_SYSTEM_FAILED,
        CREDIT_CARD_AUTHORIZATION_TIMEOUT,
        RESERVE_ORDER_CREATING,
        RESERVE_ORDER_CREATED,
        RESERVE_ORDER_FAILED,
        DONE
    }

    /**
     * 目的地に対する変更結果
     */
    sealed interface CorrectedPlaceResult {
        /**
         * No correction was needed, so no destination is carried.
         */
        object None : CorrectedPlaceResult

        /**
         * 修正失敗
         */
        object Failed : CorrectedPlaceResult

        /**
         * 目的地に対する修正後の結果
         */
        data class Corrected(
            val place: QuickSetupData.Destination
        ) : CorrectedPlaceResult
    }

    /**
     * Outcome of correcting a departure or destination: None means the place was absent or needed
     * no correction, and Failed means the correction threw.
     */
    sealed interface CorrectedPlace {
        /**
         * 乗車地・目的地に対して修正された結果
         * [Departure]・[Destination]
         */
        sealed interface Corrected : CorrectedPlace {
            /**
             * The corrected place; its concrete type tells a departure from a destination.
             */
            val place: Place

            /**
             * 乗車地の修正済み結果
             */
            data class Departure(
                override val place: DeparturePlace
            ) : Corrected

            /**
             * 目的地の修正済み結果
             */
            data class Destination(
                override val place: DestinationPlace
            ) : Corrected
        }

        object None : CorrectedPlace

        /**
         * 修正失敗
         */
        object Failed : CorrectedPlace

    }

    /**
     * Maps quick setup data to an OrderResult built from its departure by Optionals.of.
     */
    object QuickSetupPlaceMapper : l_2<QuickSetupData, OrderResult> {
        override fun apply(t: QuickSetupData): OrderResult {
            return Optionals.of(t.departure)
        }
    }

    /**
     * True only when the departure, its place and departureTime are all non-null.
     */
    object HasCompleteQuickSetupPredicate : n_2<QuickSetupData> {
        override fun test(t: QuickSetupData): Boolean {
            return t.departure?.place != null && t.departureTime != null
        }
    }

    /**
     * Keeps only companies whose isOperatable is true; an empty list gives an empty list.
     */
    object CompanyFilter : l_2<List<TransportCompany>, List<TransportCompany>> {
        override fun apply(t: List<TransportCompany>): List<TransportCompany> {
            return t.filter { company -> company.isOperatable() }
        }
    }

    /**
     * Wraps a Place as a corrected departure; a Place that is not a DeparturePlace throws
     * ClassCastException.
     */
    object PlaceToDeparturePointMapper : l_2<Place, CorrectedPlace> {
        override fun apply(t: Place): CorrectedPlace {
            return CorrectedPlace.Corrected.Departure(t as DeparturePlace)
        }
    }

    /**
     * Corrected places go through DeparturePointStatusMapper.fromPlace, while None and Failed each
     * map to a fixed status.
     */
    object CorrectedDeparturePointMapper : l_2<CorrectedPlace, DeparturePointStatus> {
        override fun apply(t: CorrectedPlace): DeparturePointStatus {
            return when (t) {
                is CorrectedPlace.Corrected -> DeparturePointStatusMapper.fromPlace(t.place)
                is CorrectedPlace.None -> DeparturePointStatus.Error(FareResult.empty())
                is CorrectedPlace.Failed -> DeparturePointStatus.Unset
            }
        }
    }

    /**
     * Tests only whether the quick setup data has a fare; the company list and the legal service
     * area are not examined.
     */
    object HasRouteInfoPredicate : n_2<Triple<QuickSetupData, List<TransportCompany>, LegalServiceAreaData?>> {
        override fun test(t: Triple<QuickSetupData, List<TransportCompany>, LegalServiceAreaData?>): Boolean {
            return t.first.fare != null
        }
    }

    // Builds the fare calculation for the quick setup, using the chosen company's route candidate when one is specified.
    private suspend fun resolveFareInfo(
        quickSetupData: QuickSetupData,
        fareInfos: List<FareInfo>,
    ): FareCalculation {
        val departure = checkNotNull(quickSetupData.departure)
        val departureDateTime = checkNotNull(quickSetupData.departureTime)
        val place = checkNotNull(departure.place)
        val placeCode = place.code.toString()
        val legalArea = legalServiceAreaDbRepository.findServiceArea(place)
        val dispatchMode = quickSetupData.dispatch?.mode

        val route = quickSetupData.route ?: RouteData.nullObject()
        val appConfig = appConfigRepository.fetchAppConfig()
        val fareInfo =
            legalArea?.let { FareInfoFinder.find(fareInfos, placeCode, legalArea.name) }
        val calc = if (dispatchMode is SpecificCompany) {
            val placeState = useCaseState.value as OrderResult
            val routeCatalog = placeState.routeCatalog as RouteCatalog
            val routeCandidates = routeCatalog.routes.areas.candidatesFor(departure.areaSectionId)
            val routeCandidate = routeCandidates.first() { c -> c.companyId == dispatchMode.companyId }
            FareCalculation.forSpecificCompany(
                route,
                routeCandidate,
                departureDateTime,
                appConfig,
                fareInfo,
            )
        } else {
            FareCalculation.forRoute(
                route,
                appConfig,
                fareInfo,
                TimeUtils.isBefore(departureDateTime, route.selectedRoute.requireTime),
            )
        }
        return calc
    }

    /**
     * Returns the disclaimer result of a loaded order state.
     */
    object ExtractStatusFunction : l_2<OrderState.Loaded, DisclaimerResult> {
        override fun apply(t: OrderState.Loaded): DisclaimerResult {
            return t.disclaimerResult
        }
    }

    /**
     * Coupon flags derived from three inputs. A fare discount needs an applicable method and an
     * Applied coupon; the system fee flag holds when isBefore is true and the coupon is anything
     * but Unapplied. Example: isBefore true with a NotApplied coupon gives isSystemFeeApplicable
     * true and isFareDiscountApplicable false.
     */
    data class CouponApplicability(
        val isBefore: Boolean,
        val isApplicableMethod: Boolean,
        val appliedCoupon: AppliedCoupon,
    ) {
        val isFareDiscountApplicable: Boolean
            get() = isApplicableMethod && appliedCoupon is AppliedCoupon.Applied
        val isSystemFeeApplicable: Boolean
            get() = isBefore && appliedCoupon !is AppliedCoupon.Unapplied
    }

    /**
     * Builds a SystemFee. With a SpecificCompany dispatch, the fee is the flat rate entry matching
     * both the company and the departure area section, or FareInfo.unknown() when none matches;
     * otherwise the quick setup fare must be present or checkNotNull throws. A coupon is read only
     * from a PremiumPayment mode.
     */
    object ToConfirmViewState : l_2<Triple<QuickSetupData, FlatRateFeeList, Membership>, SystemFee> {
        override fun apply(t: Triple<QuickSetupData, FlatRateFeeList, Membership>): SystemFee {
            val quickSetupData = t.first
            val flatRateFeeList = t.second
            val membership = t.third

            val dispatchMode = quickSetupData.dispatch?.mode
            val fare = when (dispatchMode) {
                is SpecificCompany -> {
                    flatRateFeeList.firstOrNull {
                        it.companyId == dispatchMode.companyId && it.areaSectionId == quickSetupData.departure?.areaSectionId
                    }?.fare ?: FareInfo.unknown()
                }

                else -> {
                    checkNotNull(quickSetupData.fare).fareInfo
                }
            }

            val paymentMode = quickSetupData.paymentMode
            val appliedCoupon = if (paymentMode is PremiumPayment) {
                paymentMode.coupon.appliedCoupon
            } else {
                AppliedCoupon.None
            }

            // Example: an Applied PremiumPayment coupon with FARE_DISCOUNT gives false, and the
            // same coupon with RESERVE_SYSTEM_FEE_FREE gives true.
            val applied = appliedCoupon is AppliedCoupon.Applied && when (appliedCoupon.discountType) {
                CouponDiscountType.FARE_DISCOUNT -> false
                CouponDiscountType.RESERVE_SYSTEM_FEE_FREE -> true
                CouponDiscountType.UNKNOWN -> false
            }

            return SystemFee(
                fee = fare,
                isAppliedCoupon = applied,
                membership.isPremium(),
            )
        }

    }

    /**
     * Requires a non-null disclaimer result. TOP and CONFIRM leave the view state as it is, while
     * CANCELABLE, REQUESTING and COMPLETE turn its confirm button off.
     */
    object ApplyStatusVisibility :
        l_2<Pair<ConfirmViewState, DisclaimerResult?>, ConfirmViewState> {
        override fun apply(t: Pair<ConfirmViewState, DisclaimerResult?>): ConfirmViewState {
            var confirmViewState = t.first
            val status = checkNotNull(t.second)
            when (status) {
                DisclaimerResult.TOP,
                DisclaimerResult.CONFIRM,
                -> Unit

                DisclaimerResult.CANCELABLE,
                DisclaimerResult.REQUESTING,
                DisclaimerResult.COMPLETE,
                -> confirmViewState = confirmViewState.withConfirmButtonEnabled(false)

            }
            return confirmViewState
        }
    }

    /**
     * Maps every fee in the response through FlatRateFeeMapper, keeping their order.
     */
    object FlatRateFeeListMapper : l_2<GetReserveFlatRateFeeListResponse, FlatRateFeeList> {
        override fun apply(t: GetReserveFlatRateFeeListResponse): FlatRateFeeList {
            return FlatRateFeeList(t.fees.map { FlatRateFeeMapper.map(it) })
        }
    }

    /**
     * Accepts a fee list and ignores it.
     */
    object NoOpFlatRateFeeConsumer : f_2<FlatRateFeeList> {
        override fun accept(t: FlatRateFeeList) {
            // Do Nothing
        }
    }

    /**
     * True only for BACK.
     */
    object IsBackActionPredicate : n_2<NavigationAction> {
        override fun test(t: NavigationAction): Boolean {
            return t == NavigationAction.BACK
        }
    }

    /**
     * Returns the loaded state's disclaimer result, the same value ExtractStatusFunction returns.
     */
    object ExtractStepStatusFunction : l_2<OrderState.Loaded, DisclaimerResult> {
        override fun apply(t: OrderState.Loaded): DisclaimerResult {
            return t.disclaimerResult
        }
    }

    /**
     * Returns the order state's status.
     */
    object EventPayloadExtractor : l_2<OrderState, OrderStatus2> {
        override fun apply(t: OrderState): OrderStatus2 {
            return t.status
        }
    }

    /**
     * Copies the order result's payment mode into the quick setup data and builds its payment
     * display. PremiumPayment, Ticket and Cash are stored as they are, while Unspecified and null
     * store null. The display uses PaymentDisplayMapper for any non-null mode, Unspecified
     * included, and PaymentDisplay.Fallback only when the mode is null; the disclaimer result
     * passes through unchanged.
     */
    object QuickSetupDataUpdater :
        l_2<Triple<OrderResult, DisclaimerResult, QuickSetupData>, Triple<PaymentDisplay, DisclaimerResult, QuickSetupData>> {
        override fun apply(t: Triple<OrderResult, DisclaimerResult, QuickSetupData>): Triple<PaymentDisplay, DisclaimerResult, QuickSetupData> {
            val orderResult = t.first
            val status = t.second
            val quickSetupData = t.third

            val paymentMode = orderResult.paymentMode

            val orderResultToPaymentMode = when (val pResult = paymentMode) {
                is PremiumPayment,
                is Ticket,
                is Cash,
                -> pResult

                is Unspecified,
                null,
                -> null
            }

            val updatedQuickSetupData = quickSetupData.copy(
                paymentMode = orderResultToPaymentMode,
            )
            val paymentMethodItem = paymentMode?.let { PaymentDisplayMapper.map(it, true) }
                ?: PaymentDisplay.Fallback(true)

            return Triple(paymentMethodItem, status, updatedQuickSetupData)
        }
    }
}
