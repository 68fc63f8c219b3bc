/*
 * Builds the state of an order-setup screen by merging use-case flows, app state and repositories
 * into one UiState, and sends one-shot screen events through SharedFlows. UiState holds the slide
 * button's type, message and enabled flag, plus empty-car, wrapping-car, service-area and geocode
 * flags. RxJava processors carry navigation, dialog, dispatch-panel and payment-check results
 * between the place, payment and dispatch handlers and the init subscriptions. Those subscriptions
 * move each result onto a coroutine SharedFlow on the main thread. Place changes before an order
 * call updateRoute, which maps route errors to dialogs or falls back to the meter fare.
 * Search-state changes set the slide button's message, lock or reset it, and START on a premium
 * button launches at most one premium search job.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import analytics.AnalyticsTracker2
import jp.soldario.userapp.analytics.EventParamsKey
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import apierror.BaseSystemException
import autodispose2.autoDispose
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import app.datasource.AppConfigRepository
import contract.DispatchSettingHandler
import contract.PaymentMethodHandler
import contract.PlaceSettingHandler
import db.CompanyDbRepository
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository
import app.datasource.LegalServiceAreaDbRepository
import delegate.DispatchSettingHandlerImpl
import delegate.PaymentMethodHandlerImpl
import delegate.PlaceSettingHandlerImpl
import dispatch.DispatchSettingDiffer
import dispatch.DispatchSettingPanel
import domainservice.CompanyDomainService
import domainservice.NormalOrderDomainService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.repository.drive.EmptyCarResult
import karte.KarteInAppMessaging
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlowable
import order.Discount
import order.Order
import jp.soldario.userapp.domain.model.PaymentMethod
import order.PaymentMethodAvailableCheckResult
import order.isUsable
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import place.hasNoLocation
import place.isSpecified
import placestore.PlaceRepository
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.model.repository.route.RouteRepository
import slidebutton.SlideButtonState
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.SearchState
import jp.soldario.userapp.state.SearchType
import tracking.CardNotSupportedAreaAction
import transition.ActivityTransitionAction
import transition.DialogAction
import transition.EditDepartureAction
import transition.EditDestinationAction
import transition.FragmentTransitionAction
import usecase.OrderInfoSetupTopUseCase
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import jp.soldario.userapp.util.extentions.withLatestFrom
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository

class OrderInfoSetupTopPremiumFragmentViewModel(
    internal val context: Context,
    private val defaultDispatcher: CoroutineDispatcher,
    private val useCase: OrderInfoSetupTopUseCase,
    private val appState: AppState,
    appConfigRepository: AppConfigRepository,
    private val companyDbRepository: CompanyDbRepository,
    legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val placeRepository: PlaceRepository,
    private val wrappingCarRepository: WrappingCarRepository,
    private val companyDomainService: CompanyDomainService,
    normalOrderDomainService: NormalOrderDomainService,
    private val karteInAppMessaging: KarteInAppMessaging,
    private val routeRepository: RouteRepository,
    launchSettingGoogleMapSchemeDbRepository: LaunchSettingGoogleMapSchemeDbRepository,
    analyticsEventProvider: AnalyticsTracker2
) : BaseViewModel() {

    /**
     * The running premium search coroutine. The START branch of the search-state handler sets it,
     * and the NONE, COMPLETE and TIME_OUT branches cancel it and set it back to null.
     */
    private var searchJob: Job? = null

    /**
     * Eagerly shared so that .value always holds the latest order result from construction on.
     * isEmptyCarExist, updateRoute and refreshRoute read it synchronously, and placeSettingHandler
     * receives it. It starts as Option.None until the use case emits.
     */
    private val orderResult =
        useCase.orderFlow().stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)
    /**
     * Latest payment method, read synchronously by isPaymentMethodAvailable and search. search
     * calls checkNotNull on its data, so a search started before the first emission throws.
     */
    private val paymentMethodResult =
        useCase.paymentMethodFlow().stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * A BehaviorProcessor keeps the latest panel, so the dispatch handler gets it as soon as it
     * subscribes. toSerialized lets onNext be called from different threads without overlapping
     * deliveries.
     */
    private val dispatchSettingPanelProcessor =
        BehaviorProcessor.create<DispatchSettingPanel>().toSerialized()
    /**
     * Fed by the dispatch-setting and slide-condition combine in init, and read only by the panel
     * combine, through distinctUntilChanged.
     */
    private val dispatchSettingDifferProcessor =
        BehaviorProcessor.create<DispatchSettingDiffer>().toSerialized()
    /**
     * Shared with the place and payment handlers. It is a PublishProcessor, so an action emitted
     * while nothing subscribes is dropped. The init block subscribes to it before either handler
     * is created.
     */
    private val activityTransitionActionProcessor =
        PublishProcessor.create<ActivityTransitionAction>().toSerialized()
    /**
     * Shared with the dispatch handler. Every action is forwarded unchanged to
     * fragmentTransitionEvent.
     */
    private val fragmentTransitionActionProcessor =
        PublishProcessor.create<FragmentTransitionAction>().toSerialized()
    /**
     * Dialog requests come from updateRoute, getMeterFare and the dispatch handler. The init block
     * turns them into showMessageDialog or showConfirmDialog events.
     */
    private val dialogActionProcessor =
        PublishProcessor.create<DialogAction?>().toSerialized()
    /**
     * A read-only view of the processor, so subscribers in this class cannot push into it.
     */
    private val dialog = dialogActionProcessor.hide()
    /**
     * Receives each result of checkPaymentMethodAvailable, which the init block re-emits on
     * paymentMethodCheckResult.
     */
    private val paymentMethodAvailableCheckResultProcessor =
        PublishProcessor.create<PaymentMethodAvailableCheckResult>().toSerialized()
    private val paymentMethodAvailableCheckResult = paymentMethodAvailableCheckResultProcessor.hide()
    /**
     * Not serialized: its only producer is the coupon combine in init, collected in
     * viewModelScope.
     */
    private val couponTooltipAnimationProcessor = BehaviorProcessor.create<Boolean>()
    /**
     * distinctUntilChanged drops repeated values, so observers only see the tooltip flag change
     * from shown to hidden or back.
     */
    val couponTooltipAnimation: LiveData<Boolean> =
        couponTooltipAnimationProcessor.distinctUntilChanged().toLiveData()

    /**
     * Eager with default false, so the service area counts as outside until the use case reports
     * otherwise.
     */
    private val isServiceArea =
        useCase.isServiceAreaFlow().stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Eager with default false, which means no geocode error until one is reported.
     */
    private val isGeocodeError =
        useCase.isGeocodeErrorFlow().stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Starts at NONE, so when init collects it the ending branch runs once right away: it resets
     * the slide button and sets the NONE message.
     */
    private val searchState =
        useCase.searchStateFlow().stateIn(viewModelScope, SharingStarted.Eagerly, SearchState.NONE)
    /**
     * The only writable screen state. Every change goes through update with a copy of the previous
     * value, so fields not named in a copy keep their values.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Eager with OrderState.Initial so that .value is never empty. The init block reacts to its
     * BEFORE and SEARCHING statuses.
     */
    val orderState =
        useCase.orderStateFlow().stateIn(viewModelScope, SharingStarted.Eagerly, OrderState.Initial())

    /**
     * Each of these event flows has no replay and no buffer. An event emitted while nothing
     * collects is lost, and emit suspends until every current collector has taken it. That is why
     * each emit in this class runs inside its own viewModelScope.launch.
     */
    private val _startEditDepartureActivity = MutableSharedFlow<DeparturePlace>()
    val startEditDepartureActivity = _startEditDepartureActivity.asSharedFlow()
    private val _startEditDestinationActivity = MutableSharedFlow<DestinationPlace>()
    val startEditDestinationActivity = _startEditDestinationActivity.asSharedFlow()
    private val _showMessageDialog = MutableSharedFlow<Int>()
    val showMessageDialog = _showMessageDialog.asSharedFlow()
    private val _showConfirmDialog = MutableSharedFlow<Int>()
    val showConfirmDialog = _showConfirmDialog.asSharedFlow()
    private val _paymentMethodCheckResult = MutableSharedFlow<PaymentMethodAvailableCheckResult>()
    val paymentMethodCheckResult = _paymentMethodCheckResult.asSharedFlow()
    private val _fragmentTransitionEvent = MutableSharedFlow<FragmentTransitionAction>()
    val fragmentTransitionEvent = _fragmentTransitionEvent.asSharedFlow()
    private val _startPaymentMethodActivity = MutableSharedFlow<Unit>()
    val startPaymentMethodActivity = _startPaymentMethodActivity.asSharedFlow()
    private val _startCouponActivity = MutableSharedFlow<Unit>()
    val startCouponActivity = _startCouponActivity.asSharedFlow()
    private val _startDispatchSettingActivity = MutableSharedFlow<Unit>()
    val startDispatchSettingActivity = _startDispatchSettingActivity.asSharedFlow()
    private val _startWrappingCarActivity = MutableSharedFlow<Unit>()
    val startWrappingCarActivity = _startWrappingCarActivity.asSharedFlow()
    private val _showSearchingView = MutableSharedFlow<Unit>()
    val showSearchingView = _showSearchingView.asSharedFlow()
    private val _showLocationPermissionDialog = MutableSharedFlow<Unit>()
    val showLocationPermissionDialog = _showLocationPermissionDialog.asSharedFlow()
    private val _showFareDetail = MutableSharedFlow<Unit>()
    val showFareDetail = _showFareDetail.asSharedFlow()
    private val _showEmptyCarNotFound = MutableSharedFlow<Unit>()
    val showEmptyCarNotFound = _showEmptyCarNotFound.asSharedFlow()
    private val _showOrderConfirm = MutableSharedFlow<Unit>()
    val showOrderConfirm = _showOrderConfirm.asSharedFlow()
    private val _showPremiumSearchTimeout = MutableSharedFlow<Unit>()
    val showPremiumSearchTimeout = _showPremiumSearchTimeout.asSharedFlow()
    private val _showPremiumInfo = MutableSharedFlow<Unit>()
    val showPremiumInfoEvent = _showPremiumInfo.asSharedFlow()
    /**
     * Starts false and becomes true only after a successful empty-car result with at least one
     * car. It feeds the slide button combine, the dispatch panel and isSlideButtonEnabled.
     */
    private val isEmptyCarExistProcessor = BehaviorProcessor.createDefault(false).toSerialized()
    private val _resetCallTaxiSlideButton = MutableSharedFlow<Unit>()
    val resetCallTaxiSlideButton = _resetCallTaxiSlideButton.asSharedFlow()
    private val _resetPremiumSearchSlideButton = MutableSharedFlow<Unit>()
    val resetPremiumSearchSlideButton = _resetPremiumSearchSlideButton.asSharedFlow()
    private val _lockCallTaxiSlideButton = MutableSharedFlow<Unit>()
    val lockCallTaxiSlideButton = _lockCallTaxiSlideButton.asSharedFlow()
    private val _lockPremiumSearchSlideButton = MutableSharedFlow<Unit>()
    val lockPremiumSearchSlideButton = _lockPremiumSearchSlideButton.asSharedFlow()

    /**
     * True only while the app-wide order status is SEARCHING. It reads appState directly rather
     * than the use case's order state.
     */
    val isSearching =
        appState.orderStateFlow()
            .map { it.orderState == OrderStatus.SEARCHING }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Each access wraps the processor in a new hide(), so callers can subscribe but cannot emit.
     */
    val activityTransition: Flowable<ActivityTransitionAction>
        get() = activityTransitionActionProcessor.hide()

    val fragmentTransition: Flowable<FragmentTransitionAction>
        get() = fragmentTransitionActionProcessor.hide()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * runs after the processors and flows above but before isPredeterminedFareSelected, the
     * LiveData properties and the three handlers below, so it must not read any of them.
     */
    init {
        // Only departure and destination edit actions reach the screen; any other activity action
        // is dropped here. Each action is emitted from a new coroutine so that a suspending emit
        // does not block the Rx chain. autoDispose ties the subscription to this view model.
        activityTransition
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { action ->
                viewModelScope.launch {
                    when (action) {
                        is EditDepartureAction -> _startEditDepartureActivity.emit(action.departurePlace)
                        is EditDestinationAction -> _startEditDestinationActivity.emit(action.destinationPlace)
                        else -> Unit
                    }
                }
            }
            .autoDispose(this)
            .subscribe()

        // Forwards every fragment action as is. The coroutine hop lets emit suspend until
        // collectors receive the action.
        fragmentTransition
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { action ->
                viewModelScope.launch {
                    _fragmentTransitionEvent.emit(action)
                }
            }
            .autoDispose(this)
            .subscribe()

        // Message and Confirm both pass only their message resource id. The two event flows let
        // the screen choose the dialog style.
        dialog
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { action ->
                viewModelScope.launch {
                    when (action) {
                        is DialogAction.Message -> _showMessageDialog.emit(action.messageResId)
                        is DialogAction.Confirm -> _showConfirmDialog.emit(action.messageResId)
                        else -> Unit
                    }
                }
            }
            .autoDispose(this)
            .subscribe()

        // The order status is combined only so that each view-state update re-evaluates the
        // button; its value is dropped.
        Flowable.combineLatest(
            appState.viewStateUpdate(OrderType.NORMAL).map { it.orderState },
            placeRepository.isCurrentLocationAvailable(),
            isEmptyCarExistProcessor,
            useCase.slideButtonConditionFlow().asFlowable()
        ) { _, isCurrentLocationAvailable, isEmptyCarExist, condition ->
            Triple(isCurrentLocationAvailable, isEmptyCarExist, condition)
        }
            .map { (isCurrentLocationAvailable, isEmptyCarExist, condition) ->
                val isSlideEnabled = condition.isEnabled && isEmptyCarExist
                // With the current location available the button is CallTaxi, otherwise
                // PremiumSearch; when the type is unchanged the existing state is copied so its
                // message and status are kept.
                val slideButtonState = if (isCurrentLocationAvailable) {
                    // The current button comes from uiState.value, read outside the update below,
                    // so the copy is based on the state at the moment this emission is handled.
                    val current = uiState.value.slideButtonState
                    if (current is SlideButtonState.CallTaxi) {
                        current.copy(
                            isEnabled = isSlideEnabled,
                            title = context.getString(R.string.ORDER_SLIDE_TO_CALL_TAXI)
                        )
                    } else {
                        // A new CallTaxi starts with an empty message and UNKNOWN status.
                        // Switching from PremiumSearch therefore drops the previous message.
                        SlideButtonState.CallTaxi(
                            isSlideEnabled,
                            context.getString(R.string.ORDER_SLIDE_TO_CALL_TAXI),
                            "",
                            OrderStatus.UNKNOWN
                        )
                    }
                } else {
                    val current = uiState.value.slideButtonState
                    if (current is SlideButtonState.PremiumSearch) {
                        current.copy(
                            isEnabled = isSlideEnabled,
                            title = context.getString(R.string.CALL_TAXI_BY_PREMIUM_SEARCH)
                        )
                    } else {
                        // For example, if the location becomes unavailable while the button is
                        // CallTaxi with a searching message, it is replaced by a PremiumSearch
                        // with an empty message.
                        SlideButtonState.PremiumSearch(
                            isSlideEnabled,
                            context.getString(R.string.CALL_TAXI_BY_PREMIUM_SEARCH),
                            "",
                            OrderStatus.UNKNOWN
                        )
                    }
                }
                // This is the only place that writes isEmptyCarExist into uiState, and it is
                // written together with the recomputed button.
                _uiState.update {
                    it.copy(isEmptyCarExist = isEmptyCarExist, slideButtonState = slideButtonState)
                }
            }
            .autoDispose(this)
            .subscribe()

        // Copies the service-area flag into uiState, starting from the false default of the eager
        // state flow.
        isServiceArea
            .onEach { isServiceArea ->
                if (isServiceArea == null) return@onEach
                _uiState.update { it.copy(isServiceArea = isServiceArea) }
            }
            .launchIn(viewModelScope)

        // Copies the geocode-error flag into uiState on each change, starting from false.
        isGeocodeError
            .onEach { isGeocodeError ->
                _uiState.update { it.copy(isGeocodeError = isGeocodeError) }
            }
            .launchIn(viewModelScope)

        // Every order-state emission clears the empty-car loading flag, whatever the new status
        // is.
        useCase.orderStateFlow()
            .onEach { resetSearchState() }
            .launchIn(viewModelScope)

        // BEFORE resets the slide button; SEARCHING locks it only for resend or expand searches.
        orderState
            .onEach { state ->
                when (state.orderState) {
                    OrderStatus.BEFORE -> resetSlideButton()
                    OrderStatus.SEARCHING -> {
                        // The search type is read from appState when the SEARCHING status arrives.
                        // For a SEARCHING status with any other type, the button is left as it is.
                        when (appState.searchType()) {
                            SearchType.RESEND,
                            SearchType.EXPAND -> lockSlideButton()
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        searchState
            .onEach { state ->
                val slideButtonState = uiState.value.slideButtonState
                // Null means this emission writes no message onto the button.
                val message: String? = when (state) {
                    SearchState.NONE,
                    SearchState.COMPLETE,
                    SearchState.TIME_OUT -> {
                        // Ending states cancel any running premium search and clear the job so the
                        // next START can launch a new one; the button is reset before the ending
                        // message is set.
                        searchJob?.cancel()
                        searchJob = null
                        resetSlideButton()
                        // Each search state carries its own message resource, which is resolved to
                        // a string here.
                        context.getString(state.showMessage)
                    }
                    SearchState.CANCELABLE,
                    SearchState.LOOP_1,
                    SearchState.LOOP_2,
                    SearchState.LOOP_3,
                    SearchState.LOOP_4 -> context.getString(state.showMessage)
                    // START yields no message from this branch: CallTaxi gets the start message
                    // here directly, while PremiumSearch locks the button and starts the search
                    // instead.
                    SearchState.START -> {
                        if (slideButtonState is SlideButtonState.CallTaxi) {
                            _uiState.update {
                                it.copy(
                                    slideButtonState = slideButtonState.copy(
                                        message = context.getString(state.showMessage)
                                    )
                                )
                            }
                        } else if (slideButtonState is SlideButtonState.PremiumSearch) {
                            lockSlideButton()
                            // Only one premium search runs at a time
                            if (searchJob != null) return@onEach
                            // A non-null searchJob blocks further premium searches until NONE,
                            // COMPLETE or TIME_OUT cancels and clears it, so a repeated START
                            // while one runs only locks the button again.
                            searchJob = viewModelScope.launch {
                                // The coroutine suspends for as long as the premium search runs.
                                // Cancelling searchJob in an ending branch cancels this call.
                                useCase.searchPremium(slideButtonState)
                            }
                            searchJob?.start()
                        }
                        null
                    }
                    else -> null
                }
                // The message is written onto the button state read at the top of this handler, so
                // a button-type change made earlier in the same emission is overwritten by that
                // older value.
                if (message != null) {
                    // Only the two known button types take a message. Any other SlideButtonState
                    // leaves uiState unchanged.
                    if (slideButtonState is SlideButtonState.CallTaxi) {
                        _uiState.update {
                            it.copy(slideButtonState = slideButtonState.copy(message = message))
                        }
                    } else if (slideButtonState is SlideButtonState.PremiumSearch) {
                        _uiState.update {
                            it.copy(slideButtonState = slideButtonState.copy(message = message))
                        }
                    }
                }
            }
            .launchIn(viewModelScope)

        useCase.emptyCarResultFlow()
            .onEach { result ->
                if (result.isSuccess) {
                    val emptyCarResult = result.data
                    if (emptyCarResult is EmptyCarResult.Success) {
                        // Only a successful result of the Success kind updates empty-car
                        // availability; failures and other kinds keep the last known value, which
                        // starts as false.
                        isEmptyCarExistProcessor.onNext(emptyCarResult.cars.isNotEmpty())
                    }
                }
            }
            .launchIn(viewModelScope)

        // Routes are recalculated only while the order is before or unknown status, using the
        // latest order state at the moment the places change.
        combine(
            useCase.departurePlaceFlow().distinctUntilChanged(),
            useCase.destinationPlaceFlow().distinctUntilChanged()
        ) { departurePlace, destinationPlace -> departurePlace to destinationPlace }
            .withLatestFrom(useCase.orderStateFlow()) { places, orderState -> places to orderState }
            .filter { (_, orderState) -> orderState.isBeforeStatus() }
            .onEach { (places, _) ->
                val (departurePlace, destinationPlace) = places
                // A destination that is not specified is passed as null, so the route is cleared
                // rather than calculated.
                updateRoute(
                    orderResult.value.dataOrNull(),
                    departurePlace,
                    if (!destinationPlace.isSpecified()) null else destinationPlace
                )
            }
            .launchIn(viewModelScope)

        useCase.routeFlow()
            .withLatestFrom(useCase.orderStateFlow()) { routeData, orderState -> routeData to orderState }
            .filter { (_, orderState) -> orderState.orderState == OrderStatus.BEFORE }
            .map { (routeData, _) -> routeData }
            .onEach { routeData ->
                if (routeData.selectedRoute.isEmptyData) {
                    // An empty selected route clears the stored route, and this is done only while
                    // the status is BEFORE.
                    routeRepository.clearRoute()
                }
            }
            .flowOn(defaultDispatcher)
            .launchIn(viewModelScope)

        // A drive-status change also clears the empty-car loading flag. flowOn moves only the
        // upstream collection to defaultDispatcher.
        useCase.driveStatusFlow()
            .onEach { resetSearchState() }
            .flowOn(defaultDispatcher)
            .launchIn(viewModelScope)

        // Recomputes isWrappingCarApplied each time the wrapping car or the view-state order
        // status changes. The emitted values are ignored and the flag is read from the repository.
        // The work runs on the io scheduler, and MutableStateFlow.update applies its change
        // atomically from there.
        vk.k_2.c(wrappingCarRepository.currentWrappingCar())
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .combineLatest(appState.viewStateUpdate(OrderType.NORMAL).map { it.orderState })
            .autoDispose(this)
            .subscribe { (_, _) ->
                _uiState.update {
                    it.copy(isWrappingCarApplied = wrappingCarRepository.isApplied())
                }
            }

        // Copies whether a wrapping car exists into uiState. Both subscribing and observing happen
        // on the io scheduler.
        vk.k_2.c(wrappingCarRepository.isWrappingCarExist())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe { isWrappingCarExist ->
                _uiState.update { it.copy(isWrappingCarExist = isWrappingCarExist) }
            }

        // The tooltip animation is pushed only when its state changes; payment-method updates take
        // part only as a trigger.
        combine(
            useCase.orderStateFlow().map { it.orderState },
            useCase.couponFlow(),
            paymentMethodResult
        ) { orderStatus, coupon, _ ->
            CouponTooltipState(coupon != null, orderStatus == OrderStatus.BEFORE)
        }
            .onEach { state ->
                if (state.isChanged) {
                    couponTooltipAnimationProcessor.onNext(state.isVisible)
                }
            }
            .launchIn(viewModelScope)

        // Rebuilds a DispatchSettingDiffer whenever the dispatch setting or the slide-button
        // condition changes, and pushes it to the differ processor for the panel combine below.
        combine(
            useCase.dispatchSettingFlow(),
            useCase.slideButtonConditionFlow()
        ) { dispatchSetting, condition -> dispatchSetting to condition }
            .map { (dispatchSetting, condition) -> DispatchSettingDiffer(dispatchSetting, condition) }
            .onEach { differ -> dispatchSettingDifferProcessor.onNext(differ) }
            .launchIn(viewModelScope)

        // Wrapping-car and dispatch-option changes are combined only to rebuild the panel; their
        // values are dropped.
        Flowable.combineLatest(
            dispatchSettingDifferProcessor.distinctUntilChanged(),
            isEmptyCarExistProcessor.distinctUntilChanged(),
            vk.k_2.c(wrappingCarRepository.currentWrappingCar())
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged(),
            useCase.dispatchOptionFlow().asFlowable()
        ) { differ, isEmptyCarExist, _, _ -> differ to isEmptyCarExist }
            .map { (differ, isEmptyCarExist) -> DispatchSettingPanel(differ, isEmptyCarExist) }
            .autoDispose(this)
            .subscribe(dispatchSettingPanelProcessor)

        // Forwards every payment-check result to paymentMethodCheckResult. Each emit runs in its
        // own coroutine, so a slow collector does not hold up the processor.
        paymentMethodAvailableCheckResult
            .doOnNext { result ->
                viewModelScope.launch {
                    _paymentMethodCheckResult.emit(result)
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * The value is read once each time the LiveData becomes active and is not updated while it
     * stays observed.
     */
    val isPredeterminedFareSelected: LiveData<Boolean> = object : LiveData<Boolean>() {
        override fun onActive() {
            value = isPredeterminedFare()
        }
    }

    /**
     * Outside BEFORE this emits null, which hides the destination.
     */
    val destinationPlace: LiveData<DestinationPlace?> =
        combine(
            useCase.orderStateFlow().map { it.orderState },
            useCase.destinationPlaceFlow()
        ) { orderStatus, destinationPlace -> orderStatus to destinationPlace }
            .map { (orderStatus, destinationPlace) -> destinationPlace.takeIf { orderStatus == OrderStatus.BEFORE } }
            .distinctUntilChanged()
            .asLiveData()

    /**
     * Because isBeforeStatus counts UNKNOWN as before, this is true before the first real order
     * status arrives.
     */
    val isBeforeOrder: LiveData<Boolean> =
        useCase.orderStateFlow()
            .map { it.isBeforeStatus() }
            .asLiveData()

    /**
     * Uses the same formula as the slide button's isEnabled in init: empty cars must exist and the
     * use-case condition must allow sliding.
     */
    val isSlideButtonEnabled: LiveData<Boolean> =
        combine(
            isEmptyCarExistProcessor.distinctUntilChanged().asFlow(),
            useCase.slideButtonConditionFlow()
        ) { isEmptyCarExist, condition -> isEmptyCarExist to condition }
            .map { (isEmptyCarExist, condition) -> isEmptyCarExist && condition.isEnabled }
            .asLiveData()

    /**
     * Created after the init block has subscribed to activityTransitionActionProcessor, so the
     * handler's edit actions reach the screen. It shares orderResult and routeRepository with the
     * route logic here.
     */
    val placeSettingHandler: PlaceSettingHandler =
        PlaceSettingHandlerImpl(
            this,
            activityTransitionActionProcessor,
            appState,
            legalServiceAreaDbRepository,
            orderResult,
            placeRepository,
            routeRepository,
            normalOrderDomainService,
            launchSettingGoogleMapSchemeDbRepository,
            analyticsEventProvider
        )

    /**
     * Navigation goes through the shared activity processor, and the handler reads the same eager
     * paymentMethodResult that search uses.
     */
    val paymentMethodHandler: PaymentMethodHandler =
        PaymentMethodHandlerImpl(this, activityTransitionActionProcessor, appState, paymentMethodResult)

    /**
     * The handler receives the panel processor that the init combine feeds, together with the
     * dialog and fragment processors that init forwards to the screen.
     */
    val dispatchSettingHandler: DispatchSettingHandler =
        DispatchSettingHandlerImpl(
            this,
            appState,
            dispatchSettingPanelProcessor,
            appConfigRepository,
            wrappingCarRepository,
            dialogActionProcessor,
            fragmentTransitionActionProcessor
        )

    /**
     * Called only from updateRoute's empty-route fallback. The loading indicator is shown only
     * when isShowLoading is true, and hidden in doFinally under the same condition, so each show
     * is paired with one hide.
     */
    private fun getMeterFare(departure: LatLng, destination: LatLng, isShowLoading: Boolean) {
        if (isShowLoading) {
            showLoading()
        }
        // On success the pending place update is cleared before the route is stored; on failure
        // the route is reset to the null object and an error message is shown.
        routeRepository.getMeterFare(departure, destination, false)
            .doOnSuccess { routeData ->
                placeRepository.placeUpdate().clear()
                routeRepository.updateRoute(routeData)
            }
            .doOnError { throwable ->
                routeRepository.updateRoute(RouteData.nullObject())
                // The dialog text comes from toErrorMessageResId: a base-system code's message,
                // the network message for IOException, or the unexpected-error message.
                dialogActionProcessor.onNext(DialogAction.Message(throwable.toErrorMessageResId()))
            }
            .doFinally {
                if (isShowLoading) {
                    hideLoading()
                }
            }
            .autoDispose(this)
            .subscribe({ }, { })
    }

    /**
     * Only a credit card or corporate payment can count as available, and then only when usable;
     * every other method and a missing one give false.
     */
    private fun isPaymentMethodAvailable(): Boolean {
        // The when is a returned expression with no else branch. Every payment subtype and null
        // must be listed, so adding a subtype stops compilation until it is placed here.
        return when (val paymentMethod = paymentMethodResult.value.dataOrNull()) {
            is PaymentMethod.Available.CreditCard -> paymentMethod.isUsable()
            is PaymentMethod.Available.CorporatePayment -> paymentMethod.isUsable()
            is PaymentMethod.Available.InCarPayment,
            is PaymentMethod.Available.CashPayment,
            is PaymentMethod.Available.QrPayment,
            is PaymentMethod.Available.TicketPayment,
            is PaymentMethod.Unavailable.NotRegistered,
            null -> false
        }
    }

    /**
     * UNKNOWN is counted as before-order, so route and place edits are allowed before the first
     * order state arrives.
     */
    private fun OrderState.isBeforeStatus(): Boolean {
        // The when covers every OrderStatus with no else. Adding a status forces a decision on
        // whether it counts as before-order.
        return when (orderState) {
            OrderStatus.UNKNOWN,
            OrderStatus.BEFORE -> {
                true
            }
            OrderStatus.RESERVING,
            OrderStatus.SEARCHING,
            OrderStatus.WAITING,
            OrderStatus.RIDING -> {
                false
            }
        }
    }

    /**
     * True only when an order is loaded and reports an empty car. No order gives false. When it is
     * true, both showEditAreaActivity methods refuse to open place editing.
     */
    private fun isEmptyCarExist(): Boolean {
        return orderResult.value.dataOrNull()?.hasEmptyCar() ?: false
    }

    /**
     * Codes G00070 to G00077 are treated as "no route available" errors.
     */
    private fun BaseSystemErrorCode.isEmptyErrorCode(): Boolean {
        return when (this) {
            BaseSystemErrorCode.G00070,
            BaseSystemErrorCode.G00071,
            BaseSystemErrorCode.G00072,
            BaseSystemErrorCode.G00073,
            BaseSystemErrorCode.G00074,
            BaseSystemErrorCode.G00075,
            BaseSystemErrorCode.G00076,
            BaseSystemErrorCode.G00077 -> {
                true
            }
            else -> false
        }
    }

    /**
     * The use-case fare type wins; the repository default is used only when it is null.
     */
    private fun isPredeterminedFare(): Boolean {
        val type = useCase.fareType()
        if (type != null) {
            return type.isPredetermined
        }
        return routeRepository.defaultFareType().isPredetermined
    }

    /**
     * This method and the two after it only send a card-not-supported-area analytics event
     * carrying their action's value.
     */
    fun changeDefault() {
        trackingCardNotSupportedAreaEvent(CardNotSupportedAreaAction.CHANGE_DEFAULT)
    }

    fun changeToInCar() {
        trackingCardNotSupportedAreaEvent(CardNotSupportedAreaAction.CHANGE_TO_IN_CAR)
    }

    fun close() {
        trackingCardNotSupportedAreaEvent(CardNotSupportedAreaAction.CLOSE)
    }

    /**
     * Emits from a new coroutine. If nothing collects showPremiumInfoEvent at that moment, the
     * event is lost.
     */
    fun showPremiumInfo() {
        viewModelScope.launch {
            _showPremiumInfo.emit(Unit)
        }
    }

    /**
     * Setting NoPlace changes the departure flow. While the order is before or unknown, the route
     * combine in init then calls updateRoute, which stores the null route.
     */
    fun clearDeparturePlace() {
        placeRepository.updateDeparturePlace(OrderType.NORMAL, NoPlace)
    }

    /**
     * Reads the button state when the coroutine runs, not when the call is made. It clears the
     * message first and then emits the reset event for the current type only.
     */
    private fun resetSlideButton() {
        viewModelScope.launch {
            val slideButtonState = uiState.value.slideButtonState
            if (slideButtonState is SlideButtonState.CallTaxi) {
                _uiState.update {
                    it.copy(slideButtonState = slideButtonState.copy(message = ""))
                }
                _resetCallTaxiSlideButton.emit(Unit)
            } else if (slideButtonState is SlideButtonState.PremiumSearch) {
                _uiState.update {
                    it.copy(slideButtonState = slideButtonState.copy(message = ""))
                }
                _resetPremiumSearchSlideButton.emit(Unit)
            }
        }
    }

    /**
     * Uses the static track method on AnalyticsTracker2, not the tracker instance passed to the
     * constructor.
     */
    private fun trackingCardNotSupportedAreaEvent(type: CardNotSupportedAreaAction) {
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.CARD_NOT_SUPPORTED_AREA,
                mapOf(EventParamsKey.VALUE to type.value)
            )
        )
    }

    /**
     * The event carries an empty string as its value. search calls this for credit-card payments
     * with a coupon.
     */
    private fun showCouponOrderEvent() {
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.ORDER_DISPATCH_WITH_COUPON,
                mapOf(EventParamsKey.VALUE to "")
            )
        )
    }

    /**
     * Takes only the first pair of order state and departure, then completes. The departure edit
     * needs a strict BEFORE status, while the destination edit below also accepts UNKNOWN. For
     * example, before the first order status arrives, only the destination can be edited.
     */
    fun showEditAreaActivityForDeparture() {
        val orderType = OrderType.NORMAL
        appState.viewStateUpdate(orderType)
            .combineLatest(
                vk.k_2.c(placeRepository.departurePlace(orderType))
                    .toFlowable(BackpressureStrategy.LATEST)
            )
            .firstOrError()
            .doOnSuccess { (orderState, departurePlace) ->
                if (orderState.orderState == OrderStatus.BEFORE && !isEmptyCarExist()) {
                    activityTransitionActionProcessor.onNext(EditDepartureAction(departurePlace))
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Public, and also called when search states change. It sends a lock event matching the
     * current button type and does not change uiState.
     */
    fun lockSlideButton() {
        viewModelScope.launch {
            val slideButtonState = uiState.value.slideButtonState
            if (slideButtonState is SlideButtonState.CallTaxi) {
                _lockCallTaxiSlideButton.emit(Unit)
            } else if (slideButtonState is SlideButtonState.PremiumSearch) {
                _lockPremiumSearchSlideButton.emit(Unit)
            }
        }
    }

    /**
     * The same one-shot read as the departure edit, but it checks isBeforeStatus, so UNKNOWN also
     * allows the destination edit.
     */
    fun showEditAreaActivityForDestination() {
        val orderType = OrderType.NORMAL
        appState.viewStateUpdate(orderType)
            .combineLatest(
                vk.k_2.c(placeRepository.destinationPlace(orderType))
                    .toFlowable(BackpressureStrategy.LATEST)
            )
            .firstOrError()
            .doOnSuccess { (orderState, destinationPlace) ->
                if (orderState.isBeforeStatus() && !isEmptyCarExist()) {
                    activityTransitionActionProcessor.onNext(EditDestinationAction(destinationPlace))
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Suspends until the company domain service returns a result. The result is then pushed to the
     * processor, and init forwards it to the screen as a paymentMethodCheckResult event.
     */
    private suspend fun checkPaymentMethodAvailable() {
        val result = companyDomainService.checkPaymentMethodAvailable()
        paymentMethodAvailableCheckResultProcessor.onNext(result)
    }

    /**
     * The in-app message is dismissed at once, before the coroutine checks whether the button is
     * visible.
     */
    fun onSlideCompleted() {
        karteInAppMessaging.dismiss()
        viewModelScope.launch {
            // A hidden slide button only resets itself; the payment check, and whatever follows
            // from its result, runs only when it is visible.
            if (!uiState.value.slideButtonState.isVisible) {
                resetSlideButton()
                return@launch
            }
            checkPaymentMethodAvailable()
        }
    }

    /**
     * Returns true without querying companies when the selected route's fare is not predetermined;
     * otherwise true only if an enabled company supports predetermined fares.
     */
    private suspend fun hasPredeterminedFareCompany(): Boolean {
        var hasCompany = true
        if (!routeRepository.currentRoute().selectedRoute.fareType.isPredetermined) {
            return hasCompany
        }
        val companies = companyDbRepository.getCompanies()
        // For example, with one enabled company that does not offer predetermined fares and one
        // disabled company that does, the filtered list is empty and the result is false.
        if (companies.filter { it.isEnabled && it.isPredeterminedFareAvailable }.isEmpty()) {
            hasCompany = false
        }
        return hasCompany
    }

    /**
     * Private entry point used by searchWithInCarPayment. onStarted runs only after the order and
     * search states have been updated, and onLocationUnavailable runs only when the location check
     * fails.
     */
    private fun search(
        searchType: SearchType,
        onStarted: (() -> Unit)? = null,
        onLocationUnavailable: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            // Search needs both the fine location permission and a current location known to be
            // available; otherwise only the unavailable callback runs and the order state is left
            // unchanged.
            if (!es.b_2.b(TaxiApplication.applicationContext, "android.permission.ACCESS_FINE_LOCATION") ||
                placeRepository.isCurrentLocationAvailable().value != true
            ) {
                onLocationUnavailable?.invoke()
                return@launch
            }
            // The order moves to SEARCHING before search preparation, and the search state becomes
            // CANCELABLE only afterwards.
            appState.updateOrderState(OrderType.NORMAL, OrderStatus.SEARCHING, searchType)
            useCase.prepareSearch()
            appState.updateSearchState(SearchState.CANCELABLE)
            // Throws when no payment method has been loaded; callers must only search after one is
            // present.
            val paymentMethod = checkNotNull(paymentMethodResult.value.data)
            // The coupon analytics event is sent only for a credit card with a coupon discount.
            if (paymentMethod is PaymentMethod.Available.CreditCard && paymentMethod.discount is Discount.Coupon) {
                showCouponOrderEvent()
            }
            onStarted?.invoke()
        }
    }

    fun searchWithInCarPayment(
        searchType: SearchType,
        onStarted: (() -> Unit)? = null,
        onLocationUnavailable: (() -> Unit)? = null
    ) {
        // The payment method is switched to in-car payment before the search checks location, so
        // the switch stays even when search stops for lack of location.
        viewModelScope.launch {
            // prepareSearch runs here and runs again inside search when the location check passes.
            // search launches its own coroutine, so this one finishes as soon as that coroutine is
            // scheduled.
            useCase.prepareSearch()
            useCase.updatePaymentMethod(PaymentMethod.Available.InCarPayment(false))
            search(searchType, onStarted, onLocationUnavailable)
        }
    }

    /**
     * Maps any error to a message resource: a BaseSystemException uses its error code's message,
     * an IOException gives NETWORK_ERROR, and everything else gives UNEXPECTED_ERROR.
     */
    private fun Throwable.toErrorMessageResId(): Int {
        return if (this is BaseSystemException) {
            errorCode.messageResId
        } else if (this is IOException) {
            R.string.NETWORK_ERROR
        } else {
            R.string.UNEXPECTED_ERROR
        }
    }

    /**
     * G00082 gets its own dialog string. Every other code uses its code's standard message.
     */
    private fun BaseSystemException.toDialogMessageResId(): Int {
        return if (errorCode == BaseSystemErrorCode.G00082) R.string.G00082_ERROR else errorCode.messageResId
    }

    /**
     * Clears only the empty-car loading flag and leaves every other uiState field as it is.
     */
    private fun resetSearchState() {
        _uiState.update { it.copy(isEmptyCarLoading = false) }
    }

    /**
     * Stores a route for the two places or clears it. Errors are reported only through
     * dialogActionProcessor, and both subscribe callbacks are empty. isForceUpdate true means a
     * refresh: empty-route codes skip the dialogs and go straight to the meter fare.
     */
    private fun updateRoute(
        order: Order?,
        departurePlace: DeparturePlace,
        destinationPlace: DestinationPlace?,
        isForceUpdate: Boolean = false
    ) {
        // Throws IllegalStateException when an active order exists; callers must check this first,
        // as refreshRoute does.
        check(!(order != null && order.isActive)) {
            "Cannot update route while there is an active order."
        }
        // A missing departure or destination stores the null route object and makes no request.
        if (departurePlace is NoPlace || departurePlace.hasNoLocation()) {
            routeRepository.updateRoute(RouteData.nullObject())
            return
        }
        if (destinationPlace == null || destinationPlace is NoPlace || destinationPlace.hasNoLocation()) {
            routeRepository.updateRoute(RouteData.nullObject())
            return
        }
        // Both places passed the location checks above, so both latLng values are used as the
        // route endpoints.
        val departure = departurePlace.latLng
        val destination = destinationPlace.latLng
        // A fare type chosen in the use case overrides the repository's fare type before the route
        // is requested.
        val type = useCase.fareType()
        if (type != null) {
            routeRepository.setFareType(type)
        }
        // The route request's success replaces the stored route. The error handler below decides
        // between a dialog, a meter-fare fallback and clearing the departure.
        routeRepository.getRoute(departure, destination)
            .doOnSuccess { routeData ->
                routeRepository.updateRoute(routeData)
            }
            .doOnError { throwable ->
                if (throwable is CompositeException) {
                    // Only the first BaseSystemException and the first IOException inside the
                    // composite are considered. Any others are ignored.
                    val baseSystemException =
                        throwable.exceptions.mapNotNull { it as? BaseSystemException }.firstOrNull()
                    val ioException =
                        throwable.exceptions.mapNotNull { it as? IOException }.firstOrNull()
                    // A base-system error takes priority over an IO error found in the same
                    // composite.
                    if (baseSystemException != null) {
                        // Assumes the location availability value is non-null here; a null value
                        // throws.
                        val dialogAction = if (!placeRepository.isCurrentLocationAvailable().value!!) {
                            // With no current location, G00033 keeps its own message and every
                            // other code shows G00032's message. For example, a composite holding
                            // G00075 gives the G00032 message rather than an empty-route dialog.
                            DialogAction.Message(
                                if (baseSystemException.errorCode == BaseSystemErrorCode.G00033) {
                                    BaseSystemErrorCode.G00033.messageResId
                                } else {
                                    BaseSystemErrorCode.G00032.messageResId
                                }
                            )
                        } else {
                            // For the listed empty-route codes without forced update and with a
                            // predetermined fare, the user gets a dialog and the departure is
                            // kept; otherwise the meter fare is fetched.
                            if (baseSystemException.errorCode.isEmptyErrorCode()) {
                                if (!isForceUpdate && isPredeterminedFare()) {
                                    // G00077 only informs, while the other empty-route codes ask
                                    // for confirmation.
                                    if (baseSystemException.errorCode != BaseSystemErrorCode.G00077) {
                                        dialogActionProcessor.onNext(
                                            DialogAction.Confirm(baseSystemException.toDialogMessageResId())
                                        )
                                    } else {
                                        dialogActionProcessor.onNext(
                                            DialogAction.Message(baseSystemException.toDialogMessageResId())
                                        )
                                    }
                                    return@doOnError
                                }
                                // Without a route, fall back to the meter fare
                                getMeterFare(departure, destination, true)
                                return@doOnError
                            }
                            // This Message is the value of the location-available branch, for
                            // codes outside the empty-route list.
                            DialogAction.Message(baseSystemException.toDialogMessageResId())
                        }
                        // Other base-system errors show a message and clear the departure, so the
                        // route is not retried with the same place.
                        dialogActionProcessor.onNext(dialogAction)
                        placeRepository.updateDeparturePlace(OrderType.NORMAL, NoPlace)
                        return@doOnError
                    }
                    // A composite without any base-system error falls back to the same network or
                    // unexpected message as a plain error.
                    if (ioException != null) {
                        dialogActionProcessor.onNext(DialogAction.Message(R.string.NETWORK_ERROR))
                    } else {
                        dialogActionProcessor.onNext(DialogAction.Message(R.string.UNEXPECTED_ERROR))
                    }
                } else if (throwable is IOException) {
                    // A plain IOException, not wrapped in a composite, gives the network-error
                    // dialog.
                    dialogActionProcessor.onNext(DialogAction.Message(R.string.NETWORK_ERROR))
                } else {
                    dialogActionProcessor.onNext(DialogAction.Message(R.string.UNEXPECTED_ERROR))
                }
            }
            .doOnSubscribe {
                // Loading is shown on subscribe and hidden in doFinally, which runs after success,
                // error or disposal.
                showLoading()
            }
            .doFinally {
                hideLoading()
            }
            .ignoreElement()
            .autoDispose(this)
            .subscribe({ }, { })
    }

    /**
     * Forces a route recalculation from the current places. Because isForceUpdate is true, an
     * empty-route error goes straight to the meter fare without the confirm dialog.
     */
    fun refreshRoute() {
        viewModelScope.launch {
            // Unspecified destinations become null so the forced update clears the route.
            val destinationFallback: DestinationPlace? = null
            // firstOrNull takes the first combined triple once all three flows have emitted. It
            // returns null, and nothing happens, only if the combine finishes without emitting.
            val places = combine(
                useCase.departurePlaceFlow(),
                useCase.destinationPlaceFlow(),
                orderResult
            ) { departurePlace, destinationPlace, orderResult ->
                Triple(departurePlace, destinationPlace, orderResult)
            }.firstOrNull()
            if (places != null) {
                val (departurePlace, destinationPlace, orderResult) = places
                val order = orderResult.dataOrNull()
                // An active order leaves the route untouched, which keeps updateRoute's check from
                // throwing.
                if (order != null && order.isActive) {
                    return@launch
                }
                // The order passed here is the one just checked as inactive, so updateRoute's
                // check passes.
                updateRoute(
                    orderResult.dataOrNull(),
                    departurePlace,
                    if (destinationPlace.isSpecified()) destinationPlace else destinationFallback,
                    true
                )
            }
        }
    }

    /**
     * The button starts as a disabled PremiumSearch with empty text until location availability
     * decides the type.
     */
    data class UiState(
        val isEmptyCarExist: Boolean = false,
        val isEmptyCarLoading: Boolean = false,
        val isWrappingCarApplied: Boolean = false,
        val isWrappingCarExist: Boolean = false,
        val isServiceArea: Boolean = false,
        val isGeocodeError: Boolean = false,
        val slideButtonState: SlideButtonState =
            SlideButtonState.PremiumSearch(false, "", "", OrderStatus.UNKNOWN)
    )

    companion object
}
