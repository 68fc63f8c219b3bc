/*
 * Backs the pre-order setup screen for normal orders by turning order, payment-method, place,
 * route, empty-car and wrapping-car streams into LiveData, Flowable and StateFlow outputs that the
 * screen observes. Most wiring happens in the init block, where Rx chains tied to this view model
 * through autoDispose feed processors and MutableLiveData, often from io or computation threads
 * via postValue. The handlers built during construction share the transition, dialog and panel
 * processors, so their events come out of the same public streams. While the order state is
 * BEFORE, every change of departure, destination, order or view state refetches the route. Route
 * errors become alert or confirm dialogs, some fall back to the meter fare, and the nested classes
 * turn condition and setup streams into display results that StatusMediator merges.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.util.Option
import action.ActivityTransitionAction
import action.DialogAction
import action.FragmentTransitionAction
import action.ShowDepartureSettingAction
import action.ShowDestinationSettingAction
import analytics.AnalyticsTracker2
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.error.BaseSystemApiException
import appstate.AppStateHolder
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType.NORMAL
import jp.soldario.userapp.state.SearchState
import jp.soldario.userapp.state.SearchType
import appstate.ViewState
import autodispose2.autoDispose
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import app.datasource.AppConfigRepository
import database.CompanyDbRepository
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository
import app.datasource.LegalServiceAreaDbRepository
import app.datasource.DispatchSettingsRepository
import domain.CouponState
import domain.Order
import jp.soldario.userapp.domain.model.PaymentMethod
import domain.PaymentMethodAvailableCheckResult
import domain.isAccountAvailable
import domain.isCardAvailable
import domainservice.CompanyDomainService
import domainservice.DeparturePinInfoDomainService
import domainservice.NormalOrderDomainService
import handler.DispatchSettingHandlerImpl
import handler.PaymentMethodHandlerImpl
import handler.PlaceSettingHandlerImpl
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import jp.DispatchSettingHandler
import jp.PaymentMethodHandler
import jp.PlaceSettingHandler
import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.repository.drive.DriveRepository
import jp.soldario.userapp.model.repository.drive.EmptyCarSearchResult
import karte.KarteInAppMessaging
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import permission.hasPermission
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import place.hasLocation
import place.isUndetermined
import placerepository.PlaceRepository
import progress.hideProgress
import progress.showProgress
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.model.repository.route.RouteRepository
import style.ColorResource
import tracking.CardNotSupportedAreaAction
import usecase.OrderUseCase
import util.assertMainThread
import util.toV3Observable
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import androidx.core.net.toUri
import ei.DisplayItem
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.kotlin.withLatestFrom
import jp.soldario.userapp.domain.model.AppliedCoupon
import jh.ServiceMode
import kf.DrawableIds
import kf.ResourceIds
import li.ListItemContent
import li.iconSpecOf
import jp.soldario.userapp.util.extentions.Quadruple
import pl.colorOf
import pl.refreshOrderInfo
import uh.OrderDiffer
import uh.RideMode
import androidx.lifecycle.Observer
import bi.In
import bi.InEx
import bi.NoticeCondition
import bi.OrderCondition
import bi.OrderSetup
import bi.isServiceNG
import ei.DisplayText
import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.domain.model.message.MessageText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderStatus2
import rq.g_2

/**
 * Parameters without val are used only while property initializers and the init block run, either
 * passed to a handler or subscribed to once, and are not kept as fields.
 */
class OrderInfoSetupTopViewModel(
    private val useCase: OrderUseCase,
    private val appState: AppStateHolder,
    appConfigRepository: AppConfigRepository,
    private val companyDbRepository: CompanyDbRepository,
    private val placeRepository: PlaceRepository,
    private val wrappingCarRepository: WrappingCarRepository,
    private val companyDomainService: CompanyDomainService,
    private val karteInAppMessaging: KarteInAppMessaging,
    private val routeRepository: RouteRepository,
    driveRepository: DriveRepository,
    legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    departurePinInfoDomainService: DeparturePinInfoDomainService,
    normalOrderDomainService: NormalOrderDomainService,
    dispatchSettingsRepository: DispatchSettingsRepository,
    launchSettingGoogleMapSchemeDbRepository: LaunchSettingGoogleMapSchemeDbRepository,
    analyticsEventProvider: Analytics,
    private val orderSetupRepository: OrderSetupRepository
) : BaseViewModel() {

    /**
     * Started eagerly so that value can be read synchronously, as hasReservedOrder and the
     * handlers do; it holds Option.None until the use case emits its first order.
     */
    private val currentOrder: StateFlow<Option<Order>> = useCase.orderUpdates()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * Read synchronously by isPaymentMethodUsable and startSearch; while it is still Option.None,
     * startSearch's requireNotNull throws.
     */
    private val currentPaymentMethod: StateFlow<Option<PaymentMethod>> = useCase.paymentMethodUpdates()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * toSerialized lets onNext be called from several threads, which happens here from main, io
     * and computation callbacks; a PublishProcessor drops any event sent while nothing is
     * subscribed.
     */
    private val activityTransitionActionProcessor: FlowableProcessor<ActivityTransitionAction> =
        PublishProcessor.create<ActivityTransitionAction>().toSerialized()
    private val fragmentTransitionActionProcessor: FlowableProcessor<FragmentTransitionAction> =
        PublishProcessor.create<FragmentTransitionAction>().toSerialized()
    /**
     * Shared with dispatchSettingHandler; updateRoute and getMeterFare also push their alert and
     * confirm dialogs into it, so every dialog reaches the screen through dialogActions.
     */
    private val dialogActionProcessor: FlowableProcessor<DialogAction?> =
        PublishProcessor.create<DialogAction?>().toSerialized()
    private val paymentMethodAvailableCheckResultProcessor: FlowableProcessor<PaymentMethodAvailableCheckResult> =
        PublishProcessor.create<PaymentMethodAvailableCheckResult>().toSerialized()
    /**
     * Behavior processors replay their latest value to late subscribers; both are filled by
     * combineLatest chains in the init block rather than by direct calls.
     */
    private val dispatchSettingPanelProcessor: FlowableProcessor<DispatchSettingPanel> =
        BehaviorProcessor.create<DispatchSettingPanel>().toSerialized()
    private val dispatchSettingDifferProcessor: FlowableProcessor<DispatchSettingDiffer> =
        BehaviorProcessor.create<DispatchSettingDiffer>().toSerialized()

    /**
     * True once the use case reports any non-null selected option, and false before its first
     * emission.
     */
    val hasSelectedOption: StateFlow<Boolean> = useCase.selectedOptionUpdates()
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val dialogActions: Flowable<DialogAction?> = dialogActionProcessor.hide()

    val paymentMethodAvailableCheckResults: Flowable<PaymentMethodAvailableCheckResult> =
        paymentMethodAvailableCheckResultProcessor.hide()

    /**
     * True when there is no order or the current order is inactive; Option.None gives a null
     * data(), which is not equal to true, so editing is allowed.
     */
    val canEditOrder: LiveData<Boolean> = object : MediatorLiveData<Boolean>() {
        init {
            addSource(currentOrder.asLiveData()) { value = it.data()?.isActive() != true }
        }
    }

    /**
     * Emits the order info only while the order state is BEFORE and null in every other state;
     * distinctUntilChanged keeps repeated nulls from reaching observers.
     */
    val orderInfo = combine(
        useCase.orderInfoUpdates(),
        appState.viewStateFlow().map { it.orderState }
    ) { info, orderState -> info to orderState }
        .map { (info, orderState) -> info.takeIf { orderState == OrderState.BEFORE } }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * UNKNOWN counts as before-order here (see isBeforeOrder), so an unknown state still shows the
     * enabled color.
     */
    val orderInfoColor: LiveData<ColorResource> = appState.viewStateUpdates(NORMAL)
        .map { viewState ->
            if (viewState.isBeforeOrder()) {
                ColorResource.of(R.color.order_info_enabled)
            } else {
                ColorResource.of(R.color.order_info_disabled)
            }
        }
        .toLiveData()

    /**
     * The search type is read from appState when each view state arrives, so a search-type change
     * alone, with no new view state, is not emitted.
     */
    val viewStateWithSearchType: Flowable<Pair<ViewState, SearchType>> = appState.viewStateUpdates(NORMAL)
        .map { viewState ->
            viewState to appState.searchType
        }

    var searchState = MutableLiveData<SearchState>()
        private set

    var departurePinInfoUpdated = MutableLiveData<Unit>()
        private set

    /**
     * Starts at false so that combineLatest consumers such as the slide button and the dispatch
     * panel can emit before the first empty-car search result arrives.
     */
    private val isEmptyCarExistProcessor: FlowableProcessor<Boolean> =
        BehaviorProcessor.createDefault(false).toSerialized()

    val isEmptyCarExist: LiveData<Boolean> = isEmptyCarExistProcessor.toLiveData()

    /**
     * The notice is hidden while cars exist and shown otherwise; the order-setting stream only
     * triggers re-emission and its value is ignored, although nothing is emitted until it has
     * produced at least once.
     */
    val emptyCarNoticeVisibility: LiveData<Int> = Flowables.combineLatest(
        isEmptyCarExistProcessor.distinctUntilChanged(),
        normalOrderDomainService.orderSettingUpdates()
    )
        .map { (isEmptyCarExist, _) ->
            if (isEmptyCarExist) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        .toLiveData()

    /**
     * Each handler receives this view model and the shared processors, so actions it raises appear
     * on activityTransitionActions, dialogActions or the dispatch panel stream.
     */
    val placeSettingHandler: PlaceSettingHandler = PlaceSettingHandlerImpl(
        this,
        activityTransitionActionProcessor,
        appState,
        legalServiceAreaDbRepository,
        currentOrder,
        placeRepository,
        routeRepository,
        normalOrderDomainService,
        launchSettingGoogleMapSchemeDbRepository,
        analyticsEventProvider
    )

    val paymentMethodHandler: PaymentMethodHandler = PaymentMethodHandlerImpl(
        this,
        activityTransitionActionProcessor,
        appState,
        currentPaymentMethod
    )

    val dispatchSettingHandler: DispatchSettingHandler = DispatchSettingHandlerImpl(
        this,
        appState,
        dispatchSettingPanelProcessor,
        appConfigRepository,
        wrappingCarRepository,
        dialogActionProcessor,
        fragmentTransitionActionProcessor
    )

    /**
     * Starts true and is set to false by finishEmptyCarLoading on the first view-state or
     * empty-car update, whichever comes first.
     */
    val isEmptyCarLoading = MutableLiveData(true)

    val hasWrappingCar = MutableLiveData<Boolean>()

    val isWrappingCarEnabled = MutableLiveData<Boolean>()

    val orderStateUpdates: Flowable<OrderState> = appState.viewStateUpdates(NORMAL).map { it.orderState }

    val isServiceArea: LiveData<Boolean> = placeRepository.isServiceArea.toLiveData()

    val notice = useCase.noticeUpdates().asLiveData()

    /**
     * Has no initial value, so the tooltip LiveData stays unset until the coupon chain in init
     * first sees a case where a coupon can be applied; distinctUntilChanged passes only changes in
     * validity.
     */
    private val couponTooltipAnimationProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    val couponTooltipAnimation: LiveData<Boolean> =
        couponTooltipAnimationProcessor.distinctUntilChanged().toLiveData()

    /**
     * Defaults to GONE until the combined chain in init posts its first computed visibility.
     */
    private val slideButtonVisibilityLiveData = MutableLiveData(View.GONE)

    val slideButtonVisibility: LiveData<Int> = slideButtonVisibilityLiveData

    init {
        // Recomputes the slide button visibility once each of order state, service area and
        // empty-car availability has emitted; for example BEFORE, inside the area and with cars
        // gives VISIBLE, while BEFORE with no cars gives GONE.
        Flowables.combineLatest(
            appState.viewStateUpdates(NORMAL).map { it.orderState },
            placeRepository.isServiceArea,
            isEmptyCarExistProcessor
        ) { orderState, isServiceArea, isEmptyCarExist ->
            SlideButtonVisibilityState(isServiceArea, isEmptyCarExist, orderState)
        }
            .map { state ->
                val visibility = state.getVisibility()
                // postValue is used because this chain can run off the main thread.
                slideButtonVisibilityLiveData.postValue(visibility)
            }
            .autoDispose(this)
            .subscribe()

        // Any view-state emission, whatever its content, ends the empty-car loading indicator.
        appState.viewStateUpdates(NORMAL)
            .observeOn(Schedulers.computation())
            .doOnNext {
                finishEmptyCarLoading()
            }
            .autoDispose(this)
            .subscribe()

        // Mirrors the app-wide search state into searchState; it is posted from an io thread.
        appState.searchStateUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe {
                searchState.postValue(it)
            }

        // Only successful results of type Found update availability: a Found with an empty car
        // list sets false, and every other result leaves the previous value in place.
        useCase.emptyCarSearchUpdates()
            .onEach { result ->
                if (result.isSuccess()) {
                    val emptyCarResult = result.getOrNull()
                    if (emptyCarResult is EmptyCarSearchResult.Found) {
                        isEmptyCarExistProcessor.onNext(emptyCarResult.cars.isNotEmpty())
                    }
                }
            }
            .launchIn(viewModelScope)

        // Emits a Unit pulse that observers can refresh on; failed pin-info results are ignored.
        departurePinInfoDomainService.departurePinInfoUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe {
                if (it.isSuccess()) {
                    departurePinInfoUpdated.postValue(Unit)
                }
            }

        // Converted with LATEST backpressure so that a slow computation step sees only the newest
        // departure place.
        val departurePlaceUpdates = placeRepository.departurePlaceUpdates(NORMAL).toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
        val destinationPlaceUpdates = placeRepository.destinationPlaceUpdates(NORMAL).toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
        // Recomputes the route for each new departure, destination, order or view state, but only
        // while the order state is BEFORE; a destination without a location is passed as null,
        // which makes updateRoute clear the route.
        Flowables.combineLatest(departurePlaceUpdates, destinationPlaceUpdates)
            .combineLatest(currentOrder.asFlowable(), appState.viewStateUpdates(NORMAL))
            .observeOn(Schedulers.computation())
            .filter { (_, _, viewState) -> viewState.orderState == OrderState.BEFORE }
            .doOnNext { (places, orderResult) ->
                val (departurePlace, destinationPlace) = places
                updateRoute(
                    orderResult.data(),
                    departurePlace,
                    if (destinationPlace.hasLocation()) destinationPlace else null,
                )
            }
            .autoDispose(this)
            .subscribe()

        // Any selected route that is empty data while still before ordering is reset in the
        // repository; in other order states, route emissions are filtered out.
        val routeUpdates = routeRepository.routeUpdates().toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(Schedulers.computation())
        routeUpdates.combineLatest(appState.viewStateUpdates(NORMAL))
            .filter { (_, viewState) -> viewState.orderState == OrderState.BEFORE }
            .map { (routeData, _) ->
                routeData
            }
            .autoDispose(this)
            .subscribe {
                if (it.selectedRoute.isEmptyData()) {
                    routeRepository.resetRoute()
                }
            }

        // An empty-car update also ends the loading indicator, covering the case where it arrives
        // before any view state.
        driveRepository.emptyCarUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe {
                finishEmptyCarLoading()
            }

        // Each emission of the wrapping car list or of the order state re-reads hasWrappingCar
        // from the repository; the emitted list itself is not used.
        val currentWrappingCars = wrappingCarRepository.currentWrappingCars().toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        val orderStates = appState.viewStateUpdates(NORMAL).map { it.orderState }
        currentWrappingCars.combineLatest(orderStates)
            .autoDispose(this)
            .subscribe { (_, _) ->
                hasWrappingCar.postValue(wrappingCarRepository.hasWrappingCar())
            }

        wrappingCarRepository.isWrappingCarEnabled().toV3Observable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe {
                isWrappingCarEnabled.postValue(it)
            }

        // The tooltip only receives a value when canApplyCoupon is true. For example BEFORE with
        // an Applied coupon and a Wallet method pushes true, with a Point method pushes false, and
        // a None coupon pushes nothing.
        couponApplicabilityFlow
            .doOnNext { applicability ->
                if (applicability.canApplyCoupon) {
                    couponTooltipAnimationProcessor.onNext(applicability.isAppliedCouponValid)
                }
            }
            .autoDispose(this)
            .subscribe()

        // Rebuilds the differ each time either the dispatch settings or the order setting changes,
        // and hands it to the behavior processor so the panel chain below can read the latest one.
        Flowables.combineLatest(
            dispatchSettingsRepository.dispatchSettings(),
            normalOrderDomainService.orderSettingUpdates()
        )
            .map { (dispatchSettings, orderSetting) ->
                DispatchSettingDiffer(
                    dispatchSettings,
                    orderSetting
                )
            }
            .autoDispose(this)
            .subscribe(dispatchSettingDifferProcessor)

        // The panel is rebuilt through the DispatchSettingPanelSource constructor only after all
        // four sources have emitted, and distinctUntilChanged on the first three skips rebuilds
        // for repeated equal values.
        Flowable.combineLatest(
            dispatchSettingDifferProcessor.distinctUntilChanged(),
            isEmptyCarExistProcessor.distinctUntilChanged(),
            wrappingCarRepository.currentWrappingCars().toV3Observable()
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged(),
            useCase.dispatchOptionUpdates().asFlowable(),
            ::DispatchSettingPanelSource
        )
            .map { source ->
                source.toDispatchSettingPanel()
            }
            .autoDispose(this)
            .subscribe(dispatchSettingPanelProcessor)
    }

    /**
     * G00082 gets its own route-specific string; every other code uses the message resource
     * carried by its error code.
     */
    private fun BaseSystemApiException.toRouteErrorMessageRes(): Int {
        return if (errorCode == BaseSystemErrorCode.G00082) R.string.error_g00082 else errorCode.messageResId
    }

    /**
     * postValue lets the callers above end loading from io or computation threads.
     */
    private fun finishEmptyCarLoading() {
        isEmptyCarLoading.postValue(false)
    }

    /**
     * Both places must be determined to fetch a route; if the departure is determined but the
     * destination is missing or undetermined, or the departure itself is missing, the route is set
     * to RouteData.nullObject() instead.
     */
    private fun updateRoute(
        order: Order?,
        departurePlace: DeparturePlace,
        destinationPlace: DestinationPlace?,
        force: Boolean = false,
    ) {
        // Throws IllegalStateException for an active order; the init chain filters to BEFORE, and
        // updateRouteByMeterType returns early for active orders before calling.
        check(order == null || !order.isActive()) { "Cannot update route while there is an active order." }
        if (departurePlace !is NoPlace && !departurePlace.isUndetermined()) {
            if (destinationPlace != null && destinationPlace !is NoPlace && !destinationPlace.isUndetermined()) {
                val from = departurePlace.latLng
                val to = destinationPlace.latLng
                // When no fare type is selected, the repository keeps whatever fare type it
                // already held.
                val fareType = useCase.selectedFareType()
                if (fareType != null) {
                    routeRepository.updateFareType(fareType)
                }
                // Progress is shown on subscribe and hidden in doFinally; errors are turned into
                // dialogs in doOnError and then swallowed by onErrorComplete, so the chain always
                // ends without an error.
                routeRepository.fetchRoute(from, to)
                    .doOnSuccess { routeData ->
                        routeRepository.updateRoute(routeData)
                    }
                    .doOnError { throwable ->
                        if (throwable is CompositeException) {
                            // Only the first API exception and the first IOException inside the
                            // composite are used, and an API exception takes precedence over an IO
                            // one.
                            val apiException = throwable.exceptions
                                .mapNotNull { it as? BaseSystemApiException }
                                .firstOrNull()
                            val ioException = throwable.exceptions
                                .mapNotNull { it as? IOException }
                                .firstOrNull()
                            if (apiException != null) {
                                // blockingFirst blocks the calling thread until the service-area
                                // stream emits. Outside the area, G00033 shows its own message and
                                // any other code shows G00032's message.
                                if (!placeRepository.isServiceArea.blockingFirst()) {
                                    dialogActionProcessor.onNext(
                                        DialogAction.Alert(
                                            if (apiException.errorCode == BaseSystemErrorCode.G00033) {
                                                BaseSystemErrorCode.G00033.messageResId
                                            } else {
                                                BaseSystemErrorCode.G00032.messageResId
                                            }
                                        )
                                    )
                                } else if (apiException.errorCode.isPredeterminedFareError()) {
                                    if (!force && isPredeterminedFareType()) {
                                        // Codes G00070 to G00076 ask for confirmation, while
                                        // G00077 is only reported with an alert.
                                        if (apiException.errorCode != BaseSystemErrorCode.G00077) {
                                            dialogActionProcessor.onNext(
                                                DialogAction.Confirm(apiException.toRouteErrorMessageRes())
                                            )
                                        } else {
                                            dialogActionProcessor.onNext(
                                                DialogAction.Alert(apiException.toRouteErrorMessageRes())
                                            )
                                        }
                                        return@doOnError
                                    }
                                    getMeterFare(from, to, true)
                                    return@doOnError
                                } else {
                                    dialogActionProcessor.onNext(
                                        DialogAction.Alert(apiException.toRouteErrorMessageRes())
                                    )
                                }
                                // Reached after the out-of-area alert and the generic API alert
                                // but never after the predetermined-fare branches, which return
                                // earlier; clearing the destination in turn re-triggers the route
                                // chain in init.
                                placeRepository.updateDestinationPlace(NORMAL, NoPlace)
                                return@doOnError
                            }
                            // A composite without any API exception gives a network alert if it
                            // holds an IOException and an unexpected-error alert otherwise.
                            if (ioException != null) {
                                dialogActionProcessor.onNext(DialogAction.Alert(R.string.network_error))
                            } else {
                                dialogActionProcessor.onNext(DialogAction.Alert(R.string.unexpected_error))
                            }
                        } else if (throwable is IOException) {
                            dialogActionProcessor.onNext(DialogAction.Alert(R.string.network_error))
                        } else {
                            dialogActionProcessor.onNext(DialogAction.Alert(R.string.unexpected_error))
                        }
                    }
                    .doOnSubscribe {
                        showProgress()
                    }
                    .doFinally {
                        hideProgress()
                    }
                    .onErrorComplete()
                    .autoDispose(this)
                    .subscribe()
                return
            }
            // The departure is set but the destination is not, so any previous route is replaced
            // with the null object.
            routeRepository.updateRoute(RouteData.nullObject())
            return
        }
        routeRepository.updateRoute(RouteData.nullObject())
    }

    /**
     * Takes the current departure, destination and order once through firstOrError, which waits
     * until all three have emitted, and recomputes the route with force set so that
     * predetermined-fare errors fall back to the meter fare without showing a dialog.
     */
    fun updateRouteByMeterType() {
        val departurePlaceUpdates = placeRepository.departurePlaceUpdates(NORMAL).toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
        val destinationPlaceUpdates = placeRepository.destinationPlaceUpdates(NORMAL).toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
        Flowables.combineLatest(departurePlaceUpdates, destinationPlaceUpdates, currentOrder.asFlowable())
            .firstOrError()
            .doOnSuccess { (departurePlace, destinationPlace, orderResult) ->
                if (orderResult.data()?.isActive() == true) {
                    return@doOnSuccess
                }
                updateRoute(
                    orderResult.data(),
                    departurePlace,
                    if (!destinationPlace.hasLocation()) null else destinationPlace,
                    force = true,
                )
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Suspends for the company check and then publishes the result; since the processor is a
     * PublishProcessor, the result is lost if nothing is subscribed to
     * paymentMethodAvailableCheckResults.
     */
    suspend fun checkPaymentMethodAvailability() {
        val result = companyDomainService.checkPaymentMethodAvailable()
        paymentMethodAvailableCheckResultProcessor.onNext(result)
    }

    fun dismissKarteInAppMessage() = karteInAppMessaging.dismiss()

    /**
     * Returns true right away when the current route's fare is not predetermined; otherwise
     * returns true only if at least one company is both active and supports predetermined fares,
     * so an empty company list gives false.
     */
    suspend fun isPredeterminedFareCompanyAvailable(): Boolean {
        var isAvailable = true
        if (!routeRepository.currentRoute().selectedRoute.fareType.isPredetermined()) {
            return isAvailable
        }
        val companies = companyDbRepository.getCompanies()
            .filter { it.isActive() && it.isPredeterminedFareSupported() }
        if (companies.isEmpty()) {
            isAvailable = false
        }
        return isAvailable
    }

    fun activityTransitionActions(): Flowable<ActivityTransitionAction> = activityTransitionActionProcessor.hide()

    fun fragmentTransitionActions(): Flowable<FragmentTransitionAction> = fragmentTransitionActionProcessor.hide()

    /**
     * force decides whether this call shows and hides progress itself. A successful result is
     * stored only while a destination is still set, so a destination cleared during the request
     * discards it; on error the route is cleared and an alert is shown.
     */
    private fun getMeterFare(from: LatLng, to: LatLng, force: Boolean) {
        if (force) {
            showProgress()
        }
        routeRepository.fetchMeterRoute(from, to, false)
            .doOnSuccess { routeData ->
                if (placeRepository.currentDestination.value != null) {
                    routeRepository.updateRoute(routeData)
                }
            }
            .doOnError { throwable ->
                routeRepository.updateRoute(RouteData.nullObject())
                dialogActionProcessor.onNext(DialogAction.Alert(throwable.toErrorMessageRes()))
            }
            .doFinally {
                if (force) {
                    hideProgress()
                }
            }
            .onErrorComplete()
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Only Card and Account can be usable, depending on their own availability checks; every other
     * method, and no method at all, returns false.
     */
    fun isPaymentMethodUsable(): Boolean {
        return when (val paymentMethod = currentPaymentMethod.value.data()) {
            is PaymentMethod.Available.Card -> paymentMethod.isCardAvailable()
            is PaymentMethod.Available.Account -> paymentMethod.isAccountAvailable()
            is PaymentMethod.Available.InCar,
            is PaymentMethod.Available.Corporate,
            is PaymentMethod.Available.Ticket,
            is PaymentMethod.Available.Voucher,
            is PaymentMethod.Unavailable.NotSet,
            null -> false
        }
    }

    /**
     * Treats UNKNOWN like BEFORE; because the when is exhaustive, adding a new OrderState value
     * forces this mapping to be updated.
     */
    private fun ViewState.isBeforeOrder(): Boolean {
        return when (orderState) {
            OrderState.UNKNOWN, OrderState.BEFORE -> true
            OrderState.RESERVING, OrderState.SEARCHING, OrderState.WAITING, OrderState.RIDING -> false
        }
    }

    /**
     * No order, or an order that is not reserved, returns false.
     */
    private fun hasReservedOrder(): Boolean {
        return currentOrder.value.data()?.isReserved() ?: false
    }

    // Route errors for which the meter fare is fetched instead of the predetermined fare.
    private fun BaseSystemErrorCode.isPredeterminedFareError(): Boolean {
        // G00077 belongs to this set too, but updateRoute reports it with an Alert rather than a
        // Confirm.
        return when (this) {
            BaseSystemErrorCode.G00070,
            BaseSystemErrorCode.G00071,
            BaseSystemErrorCode.G00072,
            BaseSystemErrorCode.G00073,
            BaseSystemErrorCode.G00074,
            BaseSystemErrorCode.G00075,
            BaseSystemErrorCode.G00076,
            BaseSystemErrorCode.G00077 -> true
            else -> false
        }
    }

    /**
     * The fare type selected in the use case wins; the route repository's current fare type is
     * used only when nothing is selected.
     */
    private fun isPredeterminedFareType(): Boolean {
        return useCase.selectedFareType()?.isPredetermined() ?: routeRepository.currentFareType().isPredetermined()
    }

    /**
     * This and the next two handlers only log which choice was made on the card-not-supported-area
     * prompt.
     */
    fun onCardNotSupportedChangeDefault() {
        logCardNotSupportedArea(CardNotSupportedAreaAction.CHANGE_DEFAULT)
    }

    fun onCardNotSupportedChangeToInCar() {
        logCardNotSupportedArea(CardNotSupportedAreaAction.CHANGE_TO_IN_CAR)
    }

    fun onCardNotSupportedClose() {
        logCardNotSupportedArea(CardNotSupportedAreaAction.CLOSE)
    }

    /**
     * Setting NoPlace re-runs the route chain in init, which clears the route while the order
     * state is BEFORE.
     */
    fun clearDestination() {
        placeRepository.updateDestinationPlace(NORMAL, NoPlace)
    }

    /**
     * Sends the CARD_NOT_SUPPORTED_AREA event with the action's value as its VALUE parameter.
     */
    fun logCardNotSupportedArea(action: CardNotSupportedAreaAction) {
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.CARD_NOT_SUPPORTED_AREA,
                mapOf(EventParamsKey.VALUE to action.value)
            )
        )
    }

    /**
     * Only records the ORDER_DISPATCH_WITH_COUPON analytics event with an empty VALUE parameter;
     * nothing is displayed.
     */
    private fun showCouponDispatchWarning() {
        AnalyticsTracker2.track(
            AnalyticsData(AnalyticsEventType.ORDER_DISPATCH_WITH_COUPON, mapOf(EventParamsKey.VALUE to ""))
        )
    }

    @MainThread
    fun showDepartureSetting() {
        // Fails when called off the main thread, matching the @MainThread contract.
        assertMainThread()
        val viewStateUpdates = appState.viewStateUpdates(NORMAL)
        val departurePlaceUpdates = placeRepository.departurePlaceUpdates(NORMAL).toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
        // Uses the first combined view state and departure, and opens the departure screen only in
        // the BEFORE state with no reserved order; UNKNOWN is not accepted here, unlike in
        // showDestinationSetting.
        viewStateUpdates.combineLatest(departurePlaceUpdates)
            .firstOrError()
            .doOnSuccess { (viewState, departurePlace) ->
                if (viewState.orderState == OrderState.BEFORE && !hasReservedOrder()) {
                    activityTransitionActionProcessor.onNext(ShowDepartureSettingAction(departurePlace))
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    @MainThread
    fun showDestinationSetting() {
        assertMainThread()
        val viewStateUpdates = appState.viewStateUpdates(NORMAL)
        val destinationPlaceUpdates = placeRepository.destinationPlaceUpdates(NORMAL).toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
        // Uses isBeforeOrder, so the destination screen opens in the UNKNOWN state as well as in
        // BEFORE, provided no order is reserved.
        viewStateUpdates.combineLatest(destinationPlaceUpdates)
            .firstOrError()
            .doOnSuccess { (viewState, destinationPlace) ->
                if (viewState.isBeforeOrder() && !hasReservedOrder()) {
                    activityTransitionActionProcessor.onNext(ShowDestinationSettingAction(destinationPlace))
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    fun startSearch(
        searchType: SearchType,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
    ) {
        // Without fine location permission, or outside the service area, only onFailure runs.
        // blockingFirst blocks the thread running this coroutine, which for viewModelScope is the
        // main thread.
        viewModelScope.launch {
            if (hasPermission(TaxiApplication.applicationContext, "android.permission.ACCESS_FINE_LOCATION")) {
                val isInServiceArea = placeRepository.isServiceArea.blockingFirst()
                if (isInServiceArea) {
                    // The order state is set to SEARCHING before the settings are synced and the
                    // search is marked CANCELABLE, so observers see the searching state first.
                    appState.updateOrderState(NORMAL, OrderState.SEARCHING, searchType)
                    useCase.syncOrderSetting()
                    appState.updateSearchState(SearchState.CANCELABLE)
                    // Throws if no payment method has been loaded yet; a Card with an applied
                    // coupon additionally records the coupon-dispatch analytics event.
                    val paymentMethod = requireNotNull(currentPaymentMethod.value.getOrNull())
                    if (paymentMethod is PaymentMethod.Available.Card && paymentMethod.coupon is CouponState.Applied) {
                        showCouponDispatchWarning()
                    }
                    onSuccess?.invoke()
                    return@launch
                }
            }
            onFailure?.invoke()
        }
    }

    fun startSearchWithInCarPayment(
        searchType: SearchType,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
    ) {
        // Syncs the settings and switches the payment method to in-car before starting the normal
        // search, which syncs the settings a second time.
        viewModelScope.launch {
            useCase.syncOrderSetting()
            useCase.updatePaymentMethod(PaymentMethod.Available.InCar(false))
            startSearch(searchType, onSuccess, onFailure)
        }
    }

    /**
     * Unlike toRouteErrorMessageRes, no special case is made for G00082; any other throwable that
     * is neither an API nor an IO error maps to the unexpected-error string.
     */
    private fun Throwable.toErrorMessageRes(): Int {
        return if (this is BaseSystemApiException) {
            errorCode.messageResId
        } else if (this is IOException) {
            R.string.network_error
        } else {
            R.string.unexpected_error
        }
    }

    // The slide button is shown only while searching, or before ordering when cars are available in the service area.
    data class SlideButtonVisibilityState(
        val isServiceArea: Boolean,
        val isEmptyCarExist: Boolean,
        val orderState: OrderState,
    ) {
        /**
         * RESERVING reaches error(), which throws IllegalStateException inside the Rx chain that
         * calls this, so upstream order states must never be RESERVING here.
         */
        fun getVisibility(): Int {
            return when (orderState) {
                OrderState.BEFORE -> {
                    if (isServiceArea && isEmptyCarExist) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                OrderState.UNKNOWN, OrderState.WAITING, OrderState.RIDING -> View.GONE
                OrderState.RESERVING -> error("Must not be reached here.")
                OrderState.SEARCHING -> View.VISIBLE
            }
        }
    }


    /**
     * クーポン適用可否セット
     */
    private val couponApplicabilityFlow
        get() = Flowable.combineLatest(orderState, appliedCoupon, paymentMethod) { orderState, appliedCoupon, paymentMethod ->
            val isBefore = when (orderState) {
                // Unlike isBeforeOrder, UNKNOWN does not count as before here. Because this is a
                // getter, each read builds a new combineLatest chain; the init block reads it
                // once.
                OrderState.BEFORE -> true
                OrderState.RESERVING, OrderState.SEARCHING, OrderState.WAITING, OrderState.RIDING -> false
                OrderState.UNKNOWN -> false
            }
            // Only Wallet, prepaid Card and Group.Item methods can carry a coupon; any other
            // method, or no method at all, cannot.
            val isApplicableMethod = when (paymentMethod.common()) {
                is PaymentMethod.Prepaid.Wallet,
                is PaymentMethod.Prepaid.Card,
                is PaymentMethod.Group.Item -> true
                is PaymentMethod.Prepaid.Point,
                is PaymentMethod.Prepaid.Ticket,
                is PaymentMethod.Prepaid.Voucher,
                is PaymentMethod.Prepaid.Deposit,
                null -> false
            }
            CouponApplicability(isBefore, isApplicableMethod, appliedCoupon)
        }

    /**
     * For example BEFORE with an Applied coupon and a Point method gives canApplyCoupon true but
     * isAppliedCouponValid false, so init pushes false to the tooltip.
     */
    data class CouponApplicability(
        // 配車前
        val isBefore: Boolean,
        // クーポン適用可能な支払い方法
        val isApplicableMethod: Boolean,
        // クーポン
        val appliedCoupon: AppliedCoupon,
    ) {
        // クーポン適用可能ならtrue
        val isAppliedCouponValid: Boolean
            get() = isApplicableMethod && appliedCoupon is AppliedCoupon.Applied

        // クーポンを適用できるかどうか
        val canApplyCoupon: Boolean
            get() = isBefore && appliedCoupon !is AppliedCoupon.None
    }

    /**
     * 代行モード表示切替
     */
    val showByenseiMode
        get() = serviceMode.map { ServiceMode.WAGON_MODE == it }

    /**
     * スライドボタン表示切替で使用する
     */
    private val showSlideButton
        get() = Flowables.combineLatest(orderState, isInServiceArea, isExistEmptyCar) { orderState, isServiceArea, isEmptyCarExist ->
            SlideButtonVisibilityState(isServiceArea, isEmptyCarExist, orderState)
        }


    /**
     * 配車前の状態のときだけルートを流す
     */
    private val routeBeforeRide
        get() = route.withLatestFrom(orderStateFlow)
            .filter { (_, status) ->
                when (status.status) {
                    // SEARCHING still passes this filter, unlike the BEFORE-only route chain in
                    // init; withLatestFrom drops routes that arrive before the order state has
                    // first emitted.
                    OrderState.UNKNOWN, OrderState.BEFORE, OrderState.SEARCHING -> true
                    OrderState.RESERVING -> error("Must not be reached here.")
                    OrderState.WAITING, OrderState.RIDING -> false
                }
            }
            .map { (route, _) -> route }

    /**
     * 配車前周知テキスト
     */
    val noticeText
        get() = shouldBeforeRide.combineLatest(routeInfo)
            .map { (shouldBeforeRide, route) ->
                if (!shouldBeforeRide) {
                    // When shouldBeforeRide is false, a pay-on-board-only edition shows just the
                    // notice, and any other edition adds a line break and the supplement; when it
                    // is true, the result is empty.
                    if (route.edition.onlyPayOnBoard) {
                        FareResult.fromResource(ResourceIds.orderNotice)
                    } else {
                        FareResult.fromResource(ResourceIds.orderNotice)
                            .plus(FareResult.fromString("\n"))
                            .plus(FareResult.fromResource(ResourceIds.orderNoticeSupplement))
                    }
                } else
                    FareResult.empty()
            }

    /**
     * 注文状態データ抽出
     */
    private val orderState
        get() = orderStateFlow.map { it.status }

    /**
     * 注文詳細とルートの編集内容をまとめる
     */
    private val orderDiffer
        get() = orderDetail.combineLatest(routeInfo)
            .map { (detail, route) -> OrderDiffer(detail, route.edition) }

    /**
     * 乗車モードに応じた表示内容
     */
    private val rideModeContent
        get() = Flowable.combineLatest(orderDiffer, isSelected, currentContentId, wrappingCarList) { differ, isSelected, currentContentId, wrappingCarList ->
            Quadruple(differ, isSelected, currentContentId, wrappingCarList)
        }
            .map { (differ, isSelected, currentContentId, wrappingCarList) ->
                when (differ.edition.rideMode) {
                    is RideMode.Standard -> {
                        // For a standard mode, the inactive icon is used only when the item is
                        // both unselected and unavailable.
                        val icon = if (!isSelected && !differ.edition.isAvailable) DrawableIds.iconRideModeInactive else DrawableIds.iconRideMode
                        ListItemContent.Icon(DisplayItem.Resource(icon), iconSpecOf(differ.detail), colorOf(differ.category))
                    }
                    is RideMode.Alternative -> {
                        // For an alternative mode, the inactive icon is used whenever the item is
                        // unselected, whatever its availability.
                        val icon = if (!isSelected) DrawableIds.iconRideModeInactive else DrawableIds.iconRideModeAlternate
                        ListItemContent.Icon(DisplayItem.Resource(icon), iconSpecOf(differ.detail), colorOf(differ.category))
                    }
                    is RideMode.Optional -> {
                        // Inactivity is decided as in the standard mode; an active item uses the
                        // plain icon with no options and the alternate icon once any option is
                        // present.
                        val icon = if (!isSelected && !differ.edition.isAvailable) {
                            DrawableIds.iconRideModeInactive
                        } else if (differ.summary.options.items.isEmpty()) {
                            DrawableIds.iconRideMode
                        } else {
                            DrawableIds.iconRideModeAlternate
                        }
                        ListItemContent.Icon(DisplayItem.Resource(icon), iconSpecOf(differ.detail), colorOf(differ.category))
                    }
                    is RideMode.WrappingCar -> {
                        // 選択中のコンテンツIDに一致するラッピング車両の画像を表示する
                        val car = wrappingCarList.firstOrNull { it.contentId == currentContentId }
                        // If no car matches, including when the list is empty, nothing is drawn.
                        if (car != null) {
                            ListItemContent.Image(DisplayItem.Remote(car.imageUrl.toUri()))
                        } else {
                            ListItemContent.None
                        }
                    }
                    is RideMode.Unsupported -> throw IllegalStateException("Must not be reached here.")
                    is RideMode.Other -> {
                        // Same rule as the standard mode; an Unsupported mode throws
                        // IllegalStateException instead of producing content.
                        val icon = if (!isSelected && !differ.edition.isAvailable) DrawableIds.iconRideModeInactive else DrawableIds.iconRideMode
                        ListItemContent.Icon(DisplayItem.Resource(icon), iconSpecOf(differ.detail), colorOf(differ.category))
                    }
                }
            }

    /**
     * 設定値と注文状態の組み合わせ
     */
    private val configWithOrderState
        get() = combine(configFlow, orderStatusFlow.map { it.status }) { config, orderState -> config to orderState }

    /**
     * 指定された場合のみ注文情報を更新するアクション
     */
    private fun refreshOrderInfoAction(shouldRefresh: Boolean) = Action {
        // The flag is fixed when the Action is created, so a false flag produces an Action that
        // does nothing.
        if (shouldRefresh) {
            refreshOrderInfo(this)
        }
    }


    // 条件と注文状態を結果に変換する
    class ConditionMessageFlow(val original: Flow<Pair<OrderCondition, OrderStatus2>>) : Flow<FareResult> {
        /**
         * Each collect runs the upstream once and converts every condition and status pair through
         * ConditionFlowMapper, producing exactly one result per upstream item.
         */
        override suspend fun collect(collector: FlowCollector<FareResult>) =
            original.collect(ConditionFlowMapper(collector))
    }

    class ConditionFlowMapper(val outer: FlowCollector<FareResult>) : FlowCollector<Pair<OrderCondition, OrderStatus2>> {
        override suspend fun emit(value: Pair<OrderCondition, OrderStatus2>) {
            val (condition, status) = value
            // Checks run in priority order: service NG, then a NoticeCondition's own notice, then
            // a non-empty message, and finally NoMessage. For example, an In condition with empty
            // strings and a non-empty message yields DefaultMessage.
            val r = when {
                condition.isServiceNG() -> {
                    // The service-NG text is shown only before ordering; during searching, waiting
                    // or riding the Failure carries empty text, and RESERVING throws.
                    val text = when (status) {
                        OrderStatus2.UNKNOWN,
                        OrderStatus2.BEFORE -> DisplayText.fromResource(ResourceIds.serviceNgBeforeOrderMessage)
                        OrderStatus2.RESERVING -> throw IllegalStateException("Must not be reached here.")
                        OrderStatus2.SEARCHING,
                        OrderStatus2.WAITING,
                        OrderStatus2.RIDING -> DisplayText.empty()
                    }
                    FareResult.Failure(text)
                }
                // 条件自身の通知を優先する
                condition is NoticeCondition && !condition.notice().isEmpty() ->
                    FareResult.Message(condition.notice().text())
                !condition.message().isEmpty() -> {
                    val own = when (condition) {
                        is In -> condition.strings
                        is InEx -> condition.strings
                        else -> MessageText("", "")
                    }
                    // The condition's own strings from In or InEx take precedence over its generic
                    // message.
                    if (!own.isEmpty()) FareResult.Message(own.text())
                    else FareResult.DefaultMessage(condition.message().text())
                }
                else -> FareResult.NoMessage
            }
            outer.emit(r)
        }
    }

    // 状態を結果に変換する関数
    class MappedStateFlow(val original: Flow<OrderSetup>) : Flow<FareResult> {
        override suspend fun collect(collector: FlowCollector<FareResult>) =
            original.collect(StateFlowMapper(collector))
    }

    class StateFlowMapper(val outer: FlowCollector<FareResult>) : FlowCollector<OrderSetup> {
        override suspend fun emit(state: OrderSetup) {
            // A service-NG setup always yields Failure with the setup message, before any strings
            // or details are looked at.
            val r = when {
                state.isServiceNG() -> FareResult.Failure(DisplayText.fromResource(ResourceIds.serviceNgSetupMessage))
                else -> {
                    val i = when (state) {
                        is In -> state.strings
                        is InEx -> state.strings
                        else -> MessageText("", "")
                    }
                    // With own strings i and detail m: if i is empty, an empty message gives
                    // NoMessage, an empty m gives DefaultMessage, and otherwise
                    // DetailedMessage(message, sub text); if i is set, an empty m gives Message(i)
                    // and otherwise DetailedMessage(i, sub text).
                    val m = state.detail()
                    when {
                        i.isEmpty() -> {
                            val message = state.message()
                            when {
                                message.isEmpty() -> FareResult.NoMessage
                                m.isEmpty() -> FareResult.DefaultMessage(message.text())
                                else -> FareResult.DetailedMessage(message.text(), m.subText())
                            }
                        }
                        m.isEmpty() -> FareResult.Message(i.text())
                        else -> FareResult.DetailedMessage(i.text(), m.subText())
                    }
                }
            }
            outer.emit(r)
        }
    }

    /**
     * Usable as an Rx filter on triples whose first element is ignored; it passes only when the
     * order allows cancelling (or the Option is not a success) and the status is UNKNOWN or
     * BEFORE.
     */
    object AvailabilityPredicate : Predicate<Triple<*, Option<Order>, OrderState>> {
        override fun test(o: Triple<*, Option<Order>, OrderState>): Boolean = isReady(o)
        fun isReady(q: Triple<*, Option<Order>, OrderState>): Boolean {
            val (_, o, s) = q
            val b1 = if (o.isSuccess()) o.asSuccess().isCancelEnabled() else true

            val b2 = when (s.status()) {
                OrderStatus2.UNKNOWN,
                OrderStatus2.BEFORE -> true
                // RESERVING throws IllegalStateException inside the filter, which ends the stream
                // being filtered with an error.
                OrderStatus2.RESERVING -> throw IllegalStateException("Must not be reached here.")
                OrderStatus2.SEARCHING,
                OrderStatus2.WAITING,
                OrderStatus2.RIDING -> false
            }
            return b1 && b2
        }
    }

    /**
     * Merges two sources into one result: every status from the mapped setup flow, and a NoMessage
     * whenever the ready flow reports true; whichever arrives last decides the current value.
     */
    class StatusMediator(model: OrderInfoSetupTopViewModel) : MediatorLiveData<FareResult>() {
        init {
            val stateFlow = model.orderSetupRepository.orderSetupFlow()
            // The status stream goes through g_2.o before being turned into LiveData; the ready
            // stream is converted directly.
            val statusData = g_2.o(MappedStateFlow(stateFlow)).asLiveData()
            val readyData = model.orderSetupRepository.readyFlow().asLiveData()
            addSource(
                statusData,
                StatusObserver(this)
            )
            addSource(
                readyData,
                ReadyObserver(this)
            )
        }
    }

    /**
     * Passes every status to the mediator's p unchanged.
     */
    class StatusObserver(private val mediator: StatusMediator) : Observer<FareResult> {
        fun postStatus(status: FareResult) {
            mediator.p(status)
        }

        override fun onChanged(status: FareResult) =
            postStatus(status)
    }

    /**
     * Only a true value hands NoMessage to the mediator's p; false leaves the last status in
     * place.
     */
    class ReadyObserver(private val mediator: StatusMediator) : Observer<Boolean> {
        fun onAvailable(b: Boolean) {
            if (b) {
                mediator.p(FareResult.NoMessage)
            }
        }

        override fun onChanged(b: Boolean) = onAvailable(b)
    }
}
