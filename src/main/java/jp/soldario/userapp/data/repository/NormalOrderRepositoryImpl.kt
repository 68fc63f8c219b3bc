/*
 * Tracks a normal order from the before-order form, through the search, to the ride, and turns
 * that state into side effects. The init block starts collectors on the injected scope that read
 * order history, drive data, places, dispatch mode and the form, and from them write order-state
 * updates, route searches, empty-car searches, area checks and analytics. Callers move the order
 * through saveNormalOrder and suspend methods such as startCancelableWithCheckCompany,
 * retrySearchWithoutCoupon and cancelNormalOrder; the init collectors then start or stop the
 * payment check, the order placement and the requesting timer. Many fields are aliases of three
 * mutable flows: _orderState for the order state, _orderSettings for the form and _dispatchMode
 * for the mode. Failures the user must see go out as DispatchEvent values on beforeOrderEventFlow,
 * and writes to the saved dispatch settings are serialized by settingsMutex.
 */
package jp.soldario.userapp.data.repository

import analytics.AnalyticsTracker2
import app.datasource.LaunchSettingCompanyIdDbRepository
import app.dao.LaunchSettingCompanySchemeOrderInfoDao
import app.entity.CompanySchemeOrderInfoEntity
import datasource.LaunchTaskStateDbRepository
import app.datasource.LegalServiceAreaDbRepository
import datasource.NormalDriveDataDbRepository
import app.datasource.SoldarioLaunchStateDbRepository
import app.datasource.UseCompanySettingDbRepository
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import app.event.KarteEventRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import app.booking.data.NormalOnOrderData
import state.NormalOrderProgress
import state.NormalOrderState
import state.RequestingState
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace
import places.CoordinatePlace
import rx.toV3
import timber.log.Timber
import app.remote.api.OrderApi
import app.booking.CompanyId
import app.datasource.DispatchSettingsRepository
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.format.DateTimeText
import app.dispatch2.NormalDispatchSettings
import app.event.AnalyticsEvent
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.OrderMethodValue
import jp.soldario.userapp.domain.model.DeparturePlaceType
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.RouteData
import kotlinx.coroutines.sync.withLock
import app.booking.data.DispatchEvent
import app.booking.data.CarStatus2
import app.core.PerformanceTimer
import store.DeparturePlaceStore
import analytics.AnalyticsData
import analytics.AnalyticsTracker
import api2.PickupRequestApi
import app.booking.WrappingCarContents2
import app.datasource.CompanyConfigSource
import app.model.marker.Marker2
import app.model.marker.MarkerAlternate
import app.model.marker.MarkerCommon
import app.model.marker.MarkerExtra
import app.model.marker.NormalDepartureAreaState
import app.model.marker.Option
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.FeatureRestrictions
import jp.soldario.userapp.domain.model.RestrictableFeature
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import jp.soldario.userapp.data.repository.NormalOrderRepository
import jp.soldario.userapp.data.repository.NormalEmptyCarSearchRepository
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.IOException
import app.dao.NewMessageDao
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.place.isUnset
import logging.ErrorLogger
import app.search.PlaceSelection
import app.booking.DriveCarData
import jp.soldario.userapp.domain.model.persist.WrappingCarContents
import app.booking.WrappingCarContentsUtilsKt.findCarType
import com.google.android.gms.maps.model.LatLng
import app.dispatch2.NormalDispatchOrder
import app.drivedata.DriveCarState
import app.binding.adapter.distanceTo
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderAction
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.SearchState
import jp.soldario.userapp.state.SearchType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import api2.OrderStatusApi
import app.booking.Company
import app.booking.data.DefaultDispatchSettings
import javax.inject.Inject
import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData
import app.datasource.CompanyConfigSource as CompanyDataSource
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode.Limited
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode.RideShare
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode.Taxi
import jp.soldario.userapp.domain.model.CardExpiryChecks
import org.threeten.bp.YearMonth
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode.*
import retrofit2.HttpException
import app.storage.OrderStore
import vehicle.AssignedCar
import vehicle.RideShareCar
import vehicle.TaxiCar
import app.car.filter.CarFilter as RequestCarType
import app.datasource.LaunchStateDbRepository
import app.dispatch2.AvailableCarTypes
import app.dispatch2.SelectableCarTypes
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorValue
import jp.soldario.userapp.domain.model.CarModel
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.car.CarTypeCode
import app.booking.CompanyRadio
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.car.ColoredCarType
import jp.soldario.userapp.model.repository.drive.DriveRepository
import jp.soldario.userapp.domain.model.config.ConfigDateTimeString
import jp.soldario.userapp.domain.model.AppConfigModel.WrappingCar as WrappingCarContent
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import app.booking.data.DefaultDispatchSettings as BeforeOrderProcessInput
import app.booking.PrefectureCode as RegionCode
import org.threeten.bp.format.DateTimeParseException
import kotlin.coroutines.cancellation.CancellationException
import app.datasource.LaunchStateRepository
import jp.soldario.userapp.domain.model.CouponErrorType
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import app.dispatch2.SearchingOrder as OrderedAt
import app.order.NormalOrderState2
import repository.DeparturePlaceRepository
import jp.soldario.userapp.domain.model.TaxiServiceId
import org.threeten.bp.Duration

/**
 * Several constructor parameters share a type: three are NormalEmptyCarSearchRepository, and two
 * each are DispatchModeRepository, WrappingCarRepository2, ServiceAreaDomainService,
 * UseCompanySettingDbRepository, OrderStore and DispatchSettingsRepository. Each is used under its
 * own name, so swapping two parameters of one type still compiles but changes which instance a
 * method reaches. messageRepository and launchTaskStateDbRepository are not kept as properties;
 * they are read only while the flows below are built.
 */
class NormalOrderRepositoryImpl @Inject constructor(
    private val scope: CoroutineScope,
    private val appConfigRepository: AppSettingsRepository,
    internal val appState: AppState,
    private val userRepository: UserRepository2,
    internal val orderRepository: OrderHistoryRepository,
    private val normalDispatchSettingsDbRepository: DispatchSettingsRepository,
    private val normalDriveDataDbRepository: NormalDriveDataDbRepository,
    private val normalEmptyCarRepository: NormalEmptyCarSearchRepository,
    messageRepository: NewMessageDao,
    private val placeCorrectorDomainService: PlaceCorrectorDomainService,
    private val orderDispatchRepository: DispatchModeSwitchRepository,
    private val companyDbRepository: CompanyConfigSource,
    private val routeRepository: RouteRepository,
    private val launchSettingCompanyIdDbRepository: LaunchSettingCompanyIdDbRepository,
    internal val couponRepository: CouponRepository,
    private val launchSettingCompanySchemeOrderInfoDbRepository: LaunchSettingCompanySchemeOrderInfoDao,
    private val cancelSearchingOrderApiRepository: OrderStatusApi,
    private val wrappingCarRepository: WrappingCarRepository,
    private val searchRadius: SearchRadius,
    private val defaultDispatchSettingsRepository: DispatchModeRepository,
    private val miveRiaRepository: WrappingCarRepository2,
    launchTaskStateDbRepository: LaunchTaskStateDbRepository,
    private val serviceAreaDomainService: ServiceAreaDomainService,
    private val analyticsTracker: AnalyticsTracker2,
    private val cartStore: KarteEventRecorder,
    private val dispatchSettingsRepository: DispatchSettingsRepository,
    private val authSession: OrderStore,
    private val departurePlaceStore: DeparturePlaceStore,
    internal val couponService: NormalEmptyCarSearchRepository,
    private val cardPaymentStore: DispatchModeRepository,
    private val areaInfoApi: PickupRequestApi,
    private val beforeOrderStore: NewPaymentRepository,
    private val locationProvider: PlaceSelection,
    private val dispatchModeRepository: WrappingCarRepository2,
    private val locationStore: ServiceAreaDomainService,
    private val dispatchScope: UseCompanySettingDbRepository,
    private val companyData: CompanyDataSource,
    private val myDataSource: LegalServiceAreaDbRepository,
    private val companySetting: UseCompanySettingDbRepository,
    private val orderStore: OrderStore,
    private val emptyCarSearchRepository: NormalEmptyCarSearchRepository,
    private val driveRepository: DriveRepository,
) : NormalOrderRepository, NormalOrderRepository2 {

    companion object {}

    private var startedJob: Job? = null
    private var retryingJob: Job? = null
    private var searchingJob: Job? = null

    private val mutex = Mutex()
    // This is the only order-state holder. dispatchState, orderProcessEventFlow and
    // searchingEventFlow are the same instance under other names, so a write through any of them
    // reaches normalOrderStateFlow, observeState, onOrderData and every init collector. Being a
    // StateFlow, it drops a write that equals the current value, so saving the same state twice
    // does not trigger the collectors again.
    internal val _orderState = MutableStateFlow<NormalOrderState>(NormalOrderProgress.Initial)
    private val orderState: StateFlow<NormalOrderState> = _orderState.asStateFlow()
    override fun normalOrderStateFlow(): StateFlow<NormalOrderState> = orderState
    override fun observeOrderData(): Flow<NormalOnOrderData> = onOrderData
    // The car already on its way when the order is learned of (a relaunch) is, to the progress's readers, the assigned car.
    override fun observeState(): Flow<NormalOrderProgress> = orderState
        .map {
            // A substitute requested for the car on its way is still waiting, a failed net settlement still the ride
            // (CarStatus's WAITING and RIDING); the other states of the repository are no progress.
            when (it) {
                NormalOrderState.Active.WaitingForCar.INSTANCE, NormalOrderState.Active.RequestingSubstitute.INSTANCE -> NormalOrderProgress.Waiting.Assigned
                // After this mapping, filterIsInstance keeps only NormalOrderProgress values, with
                // its type argument inferred from the declared return type. Any state that is
                // neither mapped here nor already a NormalOrderProgress is dropped, so readers of
                // observeState see no value for it.
                NormalOrderState.NetSettlementFailed.INSTANCE -> NormalOrderProgress.Boarded
                else -> it
            }
        }
        .filterIsInstance()
    // setDispatchMode writes the mode through the dispatchModeFlow alias, and getDispatchMode
    // reads it through that alias. Because a StateFlow hands its current value to each new
    // collector, the init collector on dispatchMode clears the empty-car search once at start-up
    // for the initial Taxi, and again for each later mode.
    private val _dispatchMode = MutableStateFlow<AppMode.NormalDispatchMode>(AppMode.NormalDispatchMode.Taxi)
    private val dispatchMode: StateFlow<AppMode.NormalDispatchMode> = _dispatchMode.asStateFlow()
    // Declared before init, whose collectors take these flows as it runs.
    private val isSearchingState = MutableStateFlow(false)

    private val isSearching = isSearchingState.asStateFlow()

    /**
     * The dispatch mode that setDispatchMode sets, as a state flow, so its value can be read
     * synchronously (as applyDispatchFareType does) before any collector subscribes.
     */
    internal val dispatchModeState: StateFlow<AppMode.NormalDispatchMode> = dispatchMode
    // Holds the before-order form: places, dispatch settings and wrapping-car settings. Each time
    // the CombineFlow2 collector in init emits, its result replaces the whole form.
    // emptyCarStateFlow and orderForm are this same instance, and retrySearchWithoutCoupon writes
    // isResendDispatch into it directly.
    private val _orderSettings = MutableStateFlow(NormalDispatchOrder.DEFAULT)
    private val orderSettings = _orderSettings.asStateFlow()
    // Written only through setEmptyCarLoadingState. fetchNormalEmptyCarTask hands this repository
    // to EmptyCarLoadingStateListener. getEmptyCarLoadingState reads the current value, and
    // emptyCarLoadingStateFlow hands out the read-only flow.
    private val _emptyCarLoadingState = MutableStateFlow(EmptyCarLoadingState.Idle)
    private val emptyCarLoadingState: StateFlow<EmptyCarLoadingState> = _emptyCarLoadingState.asStateFlow()

    // Gates most init collectors: while this is false they emit nothing. The value is
    // ShouldObserveFlow applied to the latest user and the latest launch task state, recomputed
    // whenever either emits; combine produces nothing until both sources have emitted at least
    // once.
    private val shouldObserveFlow: Flow<Boolean> = combine(
        userRepository.observeUser(),
        launchTaskStateDbRepository.observe(),
    ) { user, launchTaskState ->
        ShouldObserveFlow()(user, launchTaskState)
    }

    // A MutableSharedFlow with no replay and no buffer, so an emit reaches only collectors already
    // subscribed and waits for each of them. Every collector pairs it with onStart { emit(Unit) }
    // so that combine has a first value without waiting for requestReload.
    private val _searchEvent = MutableSharedFlow<Unit>()
    private val searchEvent: SharedFlow<Unit> = _searchEvent.asSharedFlow()

    // Starts collecting as soon as the repository is built (SharingStarted.Eagerly) and holds the
    // latest six values as a list in source order. It stays null until every source has emitted.
    // The drive-data source passes only present values, so the list stays null until drive data
    // exists.
    private val orderConditions = combine(
        userRepository.observeUser(),
        searchEvent.onStart { emit(Unit) },
        dispatchModeFlow(),
        orderSettings,
        normalDriveDataDbRepository.observe().filter { it.isPresent() }.map { it.unwrap() },
        wrappingCarRepository.contentsFlow.toV3().asFlow().distinctUntilChanged(),
    ) { values ->
        values.toList()
    }.stateIn(scope, SharingStarted.Eagerly, null)

    // Builds the on-order page data once all four sources have emitted, and again on each later
    // emission of any of them. Each build suspends on up to two place corrections and on
    // convertRequestCarType before it emits.
    private val onOrderData: Flow<NormalOnOrderData> = combineTransform(
        normalOrderStateFlow(),
        orderRepository.orderHistoryFlow().map { it.getOrNull() },
        messageRepository.observeStatus(),
        defaultDispatchSettingsRepository.dispatchStateFlow(),
    ) { state, order, message, dispatchSettings ->
        // The on-order page's step from the order state the car's status set: the car on its way or its substitute
        // requested (Start), at the pickup (Sent), the ride or its failed net settlement (Done).
        val connected = when (state) {
            NormalOrderProgress.Waiting.Assigned, NormalOrderState.Active.WaitingForCar.INSTANCE,
            NormalOrderState.Active.RequestingSubstitute.INSTANCE -> NormalOrderState.Verification.VerificationStart.INSTANCE
            NormalOrderProgress.Arrived -> NormalOrderState.Verification.VerificationSent.INSTANCE
            NormalOrderProgress.Boarded, NormalOrderState.NetSettlementFailed.INSTANCE -> NormalOrderState.Verification.VerificationDone.INSTANCE
            else -> state as? NormalOrderState.Verification
        }
        // Kotlin parses this as (connected == null && state !is Waiting) || order == null. A
        // Waiting state passes even with no page step, any other state needs a step from the when
        // above, and nothing is emitted while there is no order.
        if (connected == null && state !is NormalOrderProgress.Waiting || order == null) {
            return@combineTransform
        }
        val address = order.specifiedDepartureAddress
        val name = order.pickupLocation
        // An order without a departure point throws IllegalStateException here, and the exception
        // ends this flow for its collector.
        val location = checkNotNull(order.departurePoint)
        // The specified departure address fills both display names, and the pickup location name
        // goes in as the place's name.
        val pickupLocation = AnyDeparturePlace(location, DisplayNames(address, address), name)
        // onErrorReturn turns a failed correction into the uncorrected place, so correction errors
        // do not stop the emission.
        val departurePlace: DeparturePlace = placeCorrectorDomainService.correctDeparturePlace(pickupLocation)
            .onErrorReturn { pickupLocation }
            .toV3()
            .await()
        // An order with no destination gives null here, and a failed correction gives NoPlace.
        // Both end as NoPlace in the emitted data, through the elvis operator below.
        val destinationPlace: DestinationPlace? = order.destination?.let { destination ->
            placeCorrectorDomainService.correctDestinationPlace(CoordinatePlace(destination.destinationPoint))
                .onErrorReturn { NoPlace }
                .toV3()
                .await()
        }
        val orderNo = order.orderNo
        // A missing message status counts as no unread message.
        val hasUnreadMessage = message != null && !message.isRead
        val isPendingChange = order.isAddDestinationAvailable
        val destination = destinationPlace ?: NoPlace
        val fareTypeSelection = order.selectedFareType
        val fareType = order.fareType
        val routeId = order.routeId
        val paymentMethod = orderRepository.convertOrderPaymentMethod(order)
        // convertRequestCarType reads the order's wrapping-car content and the app config each
        // time this block runs, not once per order.
        val dispatchDetail = convertRequestCarType(order, dispatchSettings)
        val carDetail = toCarMarker(order.car)
        val passengerName = order.passenger.passengerName
        emit(
            NormalOnOrderData(
                orderNo,
                hasUnreadMessage,
                isPendingChange,
                departurePlace,
                destination,
                fareTypeSelection,
                fareType,
                routeId,
                paymentMethod,
                dispatchDetail,
                carDetail,
                connected,
                passengerName,
            )
        )
    }

    // Runs during construction, after the properties declared above it and before those declared
    // below it. Each collector is launched into the injected scope and lives as long as that
    // scope. Each runs as its own coroutine, so the order of the launches does not order their
    // reactions to a shared source.
    init {
        // A failed car search always returns the order state to Initial, whatever dispatch state was
        // current.
        orderRepository.orderHistoryFlow()
            .filter { it.isPresent() }
            .filter { it.getOrNull()?.orderStatus == OrderStatus.SEARCH_CAR_FAILED }
            .map { NormalOrderProgress.Initial }
            .onEach { state -> _orderState.update { state } }
            .launchIn(scope)

        // The order's car status sets the order state once its car is decided; while the request
        // waits for a car (Requesting), the placed order's undetermined car leaves its timer running.
        CarStatusToOrderStateFlow(FilterUnfinishedOrderFlow(FilterSomeOptionFlow(orderRepository.orderHistoryFlow().filter {
            // orderState.value is read when each history value arrives. A later state change on
            // its own does not re-run this filter, so a history value dropped while the state was
            // Requesting is not replayed when the state changes.
            !(orderState.value is NormalOrderState.Request.Requesting && it.getOrNull()?.car?.carStatus == CarStatus.DELIVERY_UNDETERMINED)
        })), this)
            .onEach { state -> _orderState.update { state } }
            .launchIn(scope)

        // The order's car, from its assignment to the ride's end (CarStatus's WAITING and RIDING), is the car the drive
        // service follows (DriveService asks GetCarInfo about it); before and after, it follows none.
        orderRepository.orderHistoryFlow()
            .map { option ->
                listOfNotNull(option.getOrNull()?.takeIf { it.reserveCode == ReserveCode.NORMAL }?.car?.takeIf {
                    // listOfNotNull makes the list hold zero or one car. It is empty when there is
                    // no order, when the order's reserve code is not NORMAL, when its car is
                    // neither waiting nor riding, or when the car has no radio number. A car with
                    // no type code is passed with CarTypeCode built from an empty string.
                    it.carStatus.toOrderState() == OrderState.WAITING || it.carStatus.toOrderState() == OrderState.RIDING
                }?.let { car -> car.radioNo?.let { DriveRepository.WatchingCar(CompanyRadio(car.companyCode, it),
                    car.carTypeCode ?: CarTypeCode(""), ColoredCarType.of(car.carTypeCode?.toString(), car.carColorRgb), car.carStatus) } })
            }
            .distinctUntilChanged()
            .onEach { cars -> driveRepository.setCarList(OrderType.NORMAL, cars) }
            .launchIn(scope)

        // Starts or stops the dispatch jobs for the current order state.
        combineTransform(shouldObserveFlow, normalOrderStateFlow(), isSearchingFlow) { shouldObserve, state, isSearching ->
            if (shouldObserve) {
                // The pair is de-duplicated, so the dispatch jobs react only to a new state or a
                // new search flag. shouldObserve turning false and then true again with the same
                // pair triggers nothing.
                emit(state to isSearching)
            }
        }
            .distinctUntilChanged()
            .onEach { (state, isSearching) ->
                when (state) {
                    is NormalOrderProgress.Pending.Cancel -> startDispatch(scope)
                    is NormalOrderProgress.Pending.Retry -> retryDispatch(scope)
                    is NormalOrderState.Dispatching.Stopped -> stopDispatch()
                    else -> Unit
                }
                // Trace for Pending.Cancel: startDispatch writes Requesting and launches both
                // jobs, and this else branch then stops the timer for the Pending.Cancel value.
                // The next value, Requesting, reaches searchDispatch and starts the timer. Stopped
                // reaches stopRequestingTimer twice, once through stopDispatch and once here, and
                // the second call finds the slot empty.
                if (state is NormalOrderState.Request.Requesting) {
                    searchDispatch(scope, isSearching)
                } else {
                    cancelDispatchJobs()
                }
            }
            .launchIn(scope)

        val type = OrderType.NORMAL
        // CombineFlow2 receives these eight sources and this repository. Each time it emits, its
        // result is written whole into the form through update.
        CombineFlow2(arrayOf(
            locationProvider.departureStreamFor(type).asFlow(),
            locationProvider.destinationStreamFor(type).asFlow(),
            locationProvider.isGeocodeError().asFlow(),
            serviceAreaDomainService.observeServiceArea(type).asFlow(),
            appConfigRepository.languageFlow(),
            wrappingCarRepository.contentIdFlow.toV3().asFlow(),
            wrappingCarRepository.contentsFlow.toV3().asFlow(),
            normalDispatchSettingsDbRepository.observeUserPlaces(),
        ), this)
            .onEach { settings -> _orderSettings.update { settings } }
            .launchIn(scope)

        // Runs the route update when either place changes or a reload arrives. A destination that
        // is not set goes to updateRoute as null, which makes it reset the fare type to the mode's
        // default instead of searching routes.
        combineTransform(
            shouldObserveFlow,
            locationProvider.departureStreamFor(type).asFlow(),
            locationProvider.destinationStreamFor(type).asFlow(),
            searchEvent.onStart { emit(Unit) },
        ) { shouldObserve, departurePlace, destinationPlace, _ ->
            if (shouldObserve) {
                emit(departurePlace to destinationPlace)
            }
        }
            .distinctUntilChanged()
            .onEach { (departurePlace, destinationPlace) ->
                updateRoute(departurePlace, if (destinationPlace.isSet) destinationPlace else null, false)
            }
            .launchIn(scope)

        // Only in Limited mode, with empty-car drive data and wrapping-car contents present, does
        // this count the cars of a known type within the search radius and log the count with the
        // content id. A repeated identical count and content pair is logged once.
        combineTransform(
            normalDriveDataDbRepository.observe().filter { it.isPresent() }.map { it.unwrap() },
            dispatchModeFlow(),
            wrappingCarRepository.contentsFlow.toV3().asFlow(),
        ) { result, mode, wrappingCar ->
            if (result !is DriveCarState.EmptyCar || mode != AppMode.NormalDispatchMode.Limited || !wrappingCar.isPresent()) {
                return@combineTransform
            }
            // calcOrderCapableCars reads the current departure place and its radius for each car.
            val count = calcOrderCapableCars(result.driveCarDataList, wrappingCar.unwrap())
            emit(count to wrappingCar.unwrap())
        }
            .distinctUntilChanged()
            .onEach { (count, wrappingCar) -> logWrappingCarEmpty(count, wrappingCar) }
            .launchIn(scope)

        // Runs for each mode value, including the initial Taxi that the StateFlow replays, so a
        // mode switch always starts from an empty car search.
        dispatchMode
            .onEach { normalEmptyCarRepository.clearEmptyCarSearch() }
            .launchIn(scope)

        // Starts an empty-car search only when observation is on, the form has a set departure
        // place and shouldUpdate allows it. The wrapping-car content id only re-runs this block;
        // its value is ignored. Because the built request is de-duplicated, a new id with an
        // otherwise equal request starts no new search.
        combineTransform(
            shouldObserveFlow,
            normalOrderStateFlow(),
            dispatchMode,
            orderSettings,
            wrappingCarRepository.contentIdFlow.toV3().asFlow(),
        ) { shouldObserve, state, mode, settings, _ ->
            val departurePlace = settings.departurePlace
            val canUpdate = shouldUpdate(state)
            if (!shouldObserve || departurePlace == null || !departurePlace.isSet || !canUpdate) {
                return@combineTransform
            }
            val location = departurePlace.coordinate
            // The radius comes from the current location, not from the departure place that
            // calcOrderCapableCars measures from.
            val radius = searchRadius.radiusForCurrentLocation()
            emit(
                NormalEmptyCarRepositoryImpl.NormalEmptyCarBeforeData(
                    location,
                    radius,
                    mode,
                    settings.normalDispatchSettings,
                    settings.currentMiveRiaContents,
                )
            )
        }
            .distinctUntilChanged()
            .onEach { params -> fetchNormalEmptyCarTask(params) }
            .launchIn(scope)

        // Each new departure place of the form, while observation is on, refreshes the departure
        // area state. An equal place is skipped by distinctUntilChanged.
        combineTransform(shouldObserveFlow, orderSettings) { shouldObserve, settings ->
            if (shouldObserve) {
                settings.departurePlace?.let { emit(it) }
            }
        }
            .distinctUntilChanged()
            .onEach { departurePlace -> updateNormalDepartureAreaState(departurePlace) }
            .launchIn(scope)

        combineTransform(
            shouldObserveFlow,
            dispatchMode,
            orderSettings,
            normalOrderStateFlow(),
        ) { shouldObserve, mode, settings, state ->
            if (shouldObserve && shouldUpdate(state)) {
                // Each mode keeps its own fare type in its own settings block: RideShare, Taxi,
                // and the collaboration block for Limited.
                val selection = when (mode) {
                    AppMode.NormalDispatchMode.RideShare -> settings.normalDispatchSettings.dispatchSettingsWithRideShare.fareType
                    AppMode.NormalDispatchMode.Taxi -> settings.normalDispatchSettings.dispatchSettingsTaxi.fareType
                    AppMode.NormalDispatchMode.Limited -> settings.normalDispatchSettings.dispatchSettingsCollaboration.fareType
                }
                emit(selection)
            }
        }
            .distinctUntilChanged()
            .onEach { selection ->
                val routeData = routeRepository.routeData
                // A fixed fare type is applied only when a route offers it or no route is known yet.
                val isAvailable = when (selection) {
                    // Auto is always applied. Example: a saved selection of Predetermined while
                    // the route data lists only Normal routes is not applied, and the route data
                    // keeps its fare type. With empty route data the same Predetermined selection
                    // is applied.
                    FareTypeSelection.Auto -> true
                    FareType.Normal, FareType.Predetermined ->
                        routeData.isEmpty() || routeData.any { it.fareType == selection }
                }
                if (isAvailable) {
                    routeRepository.updateFareTypeSelection(selection)
                    routeRepository.saveRouteData(routeData.copy(fareType = selection))
                }
            }
            .launchIn(scope)

        // Not de-duplicated, so each drive-data emission that lists a car requesting a substitute
        // fetches the order histories again. A failed fetch is only logged.
        combineTransform(shouldObserveFlow, normalDriveDataDbRepository.observe().map { it.getOrNull() }) { shouldObserve, result ->
            if (shouldObserve && result is DriveCarState.CarInfo) {
                emit(result)
            }
        }
            .onEach { result ->
                if (result.driveCarDataList.any { it.carStatus == CarStatus.REQUESTING_SUBSTITUTE }) {
                    runCatching {
                        orderRepository.fetchOrderHistories()
                    }.onFailure { Timber.d(it) }
                }
            }
            .launchIn(scope)

        combineTransform(shouldObserveFlow, orderRepository.orderHistoryFlow()) { shouldObserve, order ->
            if (shouldObserve) {
                order.getOrNull()?.let { emit(it) }
            }
        }
            .distinctUntilChanged()
            .onEach { order ->
                if (order.orderStatus == OrderStatus.INCOMPLETE && order.car.carStatus != CarStatus.DELIVERY_UNDETERMINED) {
                    val routeData = routeRepository.routeData
                    // Example: the car's fare is Normal while the route data says Predetermined,
                    // so the route data switches to Normal. With any other car fare type, the
                    // route data is copied with that fare type and with a route list cut to Normal
                    // routes and the order's own route; both values go to copy by position.
                    if (order.car.carFareType == FareType.Normal) {
                        if (routeData.fareType == FareType.Predetermined) {
                            routeRepository.saveRouteData(routeData.copy(fareType = FareType.Normal))
                        }
                    } else {
                        val fareType = order.car.carFareType
                        val routeInfoList = routeData.routeInfoList.filter {
                            it.fareType == FareType.Normal || it.routeId == order.routeId
                        }
                        routeRepository.saveRouteData(routeData.copy(fareType, routeInfoList))
                    }
                }
                // A failed car search deletes the wrapping-car contents for the order's content
                // id, if there is one. An incomplete order deletes the contents matched by the
                // string form of the car types in its search condition, or by an empty list when
                // it has no search condition.
                when (order.orderStatus) {
                    OrderStatus.SEARCH_CAR_FAILED -> {
                        val contentId = miveRiaRepository.createWrappingCarContent(order)
                        if (contentId != null) {
                            wrappingCarRepository.deleteContents(contentId)
                        }
                    }
                    OrderStatus.INCOMPLETE -> {
                        miveRiaRepository.deleteWrappingCarContents(order.searchCondition?.carTypes?.map { it.toString() } ?: emptyList<String>())
                    }
                    else -> Unit
                }
            }
            .launchIn(scope)
    }

    // 配車設定の読み込みから保存までを排他する
    private val settingsMutex = Mutex()

    private val dispatchEventFlow = MutableSharedFlow<DispatchEvent>()

    // Shares its name with the dispatchModeFlow() function below. This property is the writable
    // flow that setDispatchMode, getDispatchMode, saveFareType and getMeterFareRoute use; the
    // function hands out the read-only dispatchModeState.
    private val dispatchModeFlow = _dispatchMode

    override fun dispatchModeFlow(): SharedFlow<AppMode.NormalDispatchMode> = dispatchModeState

    val isSearchingFlow: StateFlow<Boolean>

        get() = isSearching

    // Shares the same lock and defaults as updateNormalDispatchSettings.
    override suspend fun updateEmptyCarSearch(transform: (NormalDispatchSettings) -> NormalDispatchSettings) =
        updateNormalDispatchSettings(transform)

    // Reads, transforms and saves under settingsMutex, so two concurrent updates run one after the
    // other and the second starts from the first's saved result. The transform receives freshly
    // refreshed settings (refreshUserPlaces), not the form in _orderSettings. kotlinx Mutex is not
    // reentrant, so a transform that called this method again would suspend forever.
    override suspend fun updateNormalDispatchSettings(transform: (NormalDispatchSettings) -> NormalDispatchSettings) {
        settingsMutex.withLock {
            val settings = transform(dispatchSettingsRepository.refreshUserPlaces())
            // 支払い方法が未設定なら現金を設定する
            val updatedSettings = settings.copy(
                dispatchSettingsTaxi = settings.dispatchSettingsTaxi.copy(
                    paymentMethod = settings.dispatchSettingsTaxi.paymentMethod ?: PaymentMethod.Private.Cash(true)
                ),
                dispatchSettingsWithRideShare = settings.dispatchSettingsWithRideShare.copy(
                    paymentMethod = settings.dispatchSettingsWithRideShare.paymentMethod ?: PaymentMethod.Private.Cash(true)
                )
            )
            dispatchSettingsRepository.saveUserPlace(updatedSettings)
        }
    }

    // True only for the eight codes G00070 through G00077. updateRoute uses it to decide whether a
    // failed predetermined route may fall back to a metered route.
    fun isRetryableErrorCode(code: BaseSystemErrorCode): Boolean = when(code){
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

    /**
     * 検索に成功したときの処理を行う
     */
    private suspend fun onSearchSuccess() {
        // fetchLatestOrder and fetchOrderHistories run before the guard, so both are called even
        // when the method then returns early. An empty elapsed time or no current order ends it
        // without any event.
        authSession.fetchLatestOrder()
        val searchTime = PerformanceTimer.INSTANCE.getTotalElapsedTime()
        val currentOrder = orderRepository.fetchOrderHistories()
        if (searchTime.isEmpty() || currentOrder == null) return

        // The departure place type is reset to OTHERS before the success event is recorded.
        departurePlaceStore.setDeparturePlaceType(DeparturePlaceType.OTHERS)
        cartStore.record(AnalyticsEvent.SearchSuccess(currentOrder.orderNo))

        // 配車開始時刻までの残り時間と、その時の配車開始時刻
        val diffMinute = 0
        // With diffMinute fixed at 0, the arrival date sent is the order date itself, and the
        // required time sent is 0.
        val arrivalDate = currentOrder.orderDate.plusMinutes(diffMinute.toLong())

        // The map starts with six keys. The pickup label below makes it seven only when the label
        // is non-empty.
        val data = mutableMapOf(
            EventParamsKey.VALUE to "",
            EventParamsKey.ORDER_NO to currentOrder.orderNo,
            EventParamsKey.ORDER_METHOD to OrderMethodValue.NORMAL.value,
            EventParamsKey.ARRIVAL_REQUIRED_TIME_BEFORE_DISPATCH to diffMinute,
            EventParamsKey.ARRIVAL_DATE_BEFORE_DISPATCH to DateTimeText.FACTORY.fromZonedDateTime(arrivalDate),
            EventParamsKey.SEARCH_TIME to searchTime
        )

        val departurePlaceLabel = locationProvider.departurePlace().label.toString()
        if (departurePlaceLabel.isNotEmpty()) {
            data[EventParamsKey.PICKUP_PLACE_SET_BY] = departurePlaceLabel
        }

        analyticsTracker.track(AnalyticsData(AnalyticsEventType.SEARCH_SUCCESS, data))
    }

    override suspend fun requestReload() {
        // emit suspends until every current subscriber has received the trigger, since the shared
        // flow has no buffer; the route search then runs again for the same places.
        _searchEvent.emit(Unit)
    }

    // Resets the route data to its null object carrying the mode's default fare type (Normal for
    // Taxi and Limited, Auto for RideShare), makes that the selection, and then writes the same
    // defaults into the saved dispatch settings through updateDispatchSettingsToMeterFare.
    suspend fun applyDispatchFareType(){
        val targetFareType = when(dispatchModeState.value){
            is AppMode.NormalDispatchMode.Taxi,
            is AppMode.NormalDispatchMode.Limited -> FareType.Normal
            is AppMode.NormalDispatchMode.RideShare -> FareTypeSelection.Auto
        }
        routeRepository.saveRouteData(RouteData.nullObject().copy(fareType = targetFareType))
        routeRepository.updateFareTypeSelection(targetFareType)
        updateDispatchSettingsToMeterFare()
    }

    /**
     * 企業スキーマの呼び出し番号を保存する
     */
    private suspend fun saveCompanySchemeOrderNo(orderNo: String) {
        // An empty order number, or an empty list of accepted company ids, saves nothing.
        if (orderNo.isEmpty()) return

        // 配車可能な企業コードを取得
        val acceptedCompanyCodes = launchSettingCompanyIdDbRepository.getAll()
        if (acceptedCompanyCodes.isEmpty()) return

        // 企業IDから対応する企業コードを取得する（配車可能な企業のみにする）
        val availableCompanyCodes = companyDbRepository.refreshConfig()
            .filter { company -> company.id in acceptedCompanyCodes }
            .map { it.code }

        // 「注文番号:企業コード,企業コード」の形式で保存する
        val companyScheme = "$orderNo" + ":" + availableCompanyCodes.joinToString(",")

        // Worked example: order number 123 with accepted companies whose codes are 10 and 20 saves
        // 123:10,20. Accepted ids that match no company in the refreshed config still save, with
        // an empty code list after the colon.
        launchSettingCompanySchemeOrderInfoDbRepository.saveLaunchSettingCompanySchemeOrderInfo(CompanySchemeOrderInfoEntity(companySchemeOrderInfo = companyScheme))
    }

    override fun setEmptyCarLoadingState(state: EmptyCarLoadingState) {
        _emptyCarLoadingState.update { state }
    }

    // Only records the CANCEL_SEARCHING event. cancelNormalOrder makes the cancel request itself.
    fun cancelSearch(orderNo: OrderNo){
        analyticsTracker.track(AnalyticsData(
            AnalyticsEventType.CANCEL_SEARCHING,
            mapOf(EventParamsKey.ORDER_NO to orderNo.toString())
        ))
    }

    // One job slot per dispatch step: orderDispatchJob for placing the order, dispatchJob for the
    // payment check and requestingTimerJob for the request timer. Starting the order or the
    // payment step cancels that step's previous job. The timer is not restarted while its slot is
    // non-null.
    private var orderDispatchJob: Job? = null

    private var dispatchJob: Job? = null

    private var requestingTimerJob: Job? = null

    // Holds the departure area state, despite its name. updateNormalDepartureAreaState writes it
    // in up to two steps. It starts with the specification option disabled and the marker pending.
    internal val orderStateFlow = MutableStateFlow(NormalDepartureAreaState(Option.Disabled.INSTANCE, Marker2.Pending.INSTANCE))

    private val markerState: StateFlow<NormalDepartureAreaState> = orderStateFlow.asStateFlow()

    private fun logWrappingCarEmpty(
        size: Int,
        wrappingCarInfo: WrappingCarContents2
    ) {
        // This goes through the static AnalyticsTracker2.track, not the injected analyticsTracker
        // instance.
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.WRAPPING_CAR_EMPTY_CARS,
                mapOf(
                    EventParamsKey.VALUE to size,
                    EventParamsKey.ID to wrappingCarInfo.id.toString()
                )
            )
        )
    }

    // Replaces any running payment check with a new one in the given scope. The job is kept so
    // that executeOrderDispatch can cancel the check once the order is placed.
    suspend fun startCheckPaymentMethodAuthorized(scope: CoroutineScope) {
        dispatchJob?.cancel()
        dispatchJob = scope.launch {
            checkPaymentMethodAuthorized()
        }
        dispatchJob?.start()
    }

    // A new call cancels an order placement that is still running before launching the next one in
    // the given scope.
    suspend fun startOrderDispatch(scope: CoroutineScope) {
        orderDispatchJob?.cancel()
        orderDispatchJob = scope.launch {
            executeOrderDispatch()
        }
        orderDispatchJob?.start()
    }

    suspend fun updateDispatchSettingsToMeterFare() {
        // Taxi and collaboration (limited) go to the normal fare, ride share to automatic
        // selection (UpdateDispatchSettingsToMeterFare).
        updateNormalDispatchSettings(UpdateDispatchSettingsToMeterFare)
    }

    // The area state is published in two steps. First the specification option is set with the
    // marker back to Pending; then, after the pickup request, the marker becomes Ready on success
    // or an error marker on failure. Missing device info counts as default FeatureRestrictions,
    // and a blank label checks the feature without a prefecture.
    private suspend fun updateNormalDepartureAreaState(departurePlace: DeparturePlace) {
        // 機能制限を反映してからエリアステータスを取得

        val featureRestrictions = appConfigRepository
            .fetchDeviceInfo()?.let {
                it.toFeatureRestrictions()
            } ?: FeatureRestrictions()
        val prefecture = departurePlace.label

        val specificationAvailable = if (prefecture.isNotBlank()) {
            featureRestrictions.isEnabledInPrefecture(
                RestrictableFeature.RIDE_SHARE_SPECIFICATION,
                prefecture.toString()
            )
        } else {
            featureRestrictions.isEnabled(RestrictableFeature.RIDE_SHARE_SPECIFICATION)
        }

        this.orderStateFlow.update {
            NormalDepartureAreaState(
                if (specificationAvailable) Option.Enabled.INSTANCE else Option.Disabled.INSTANCE,
                Marker2.Pending.INSTANCE
            )
        }
        val response = runCatching {
            val longitude = departurePlace.coordinate
            val requestDateTime = ZonedDateTime.now()
            val filters = departurePlace.displayNames.ja
            areaInfoApi.requestPickup(
                longitude,
                requestDateTime,
                true,
                filters
            )
        }
        if (response.isSuccess) {
            this.orderStateFlow.update {
                it.copy(
                    predeterminedAreaState = Marker2.Ready.INSTANCE
                )
            }
        }

        // G00070 and G00072 map to the alternate marker and G00074 to the extra marker. Every
        // other API error code, and any failure that is not a BaseSystemApiException, maps to the
        // common marker. The option set in the first step is kept by copy.
        response.onFailure {

            // エラーコードごとに表示する状態を切り替える
            val error = when (it) {
                is BaseSystemApiException -> {
                    when (it.errorCode) {
                        BaseSystemErrorCode.G00070 -> {
                            MarkerAlternate.INSTANCE
                        }

                        BaseSystemErrorCode.G00072 -> {
                            MarkerAlternate.INSTANCE
                        }

                        BaseSystemErrorCode.G00074 -> {
                            MarkerExtra.INSTANCE
                        }

                        else -> {
                            MarkerCommon.INSTANCE
                        }
                    }
                }

                else -> {
                    MarkerCommon.INSTANCE
                }
            }
            this.orderStateFlow.update {
                it.copy(
                    predeterminedAreaState = error
                )
            }

        }


    }

    // Ignores the call while a timer job exists, so repeated Requesting values do not restart the
    // timer; only stopRequestingTimer clears the slot. runRequestingTimer receives the job's own
    // scope.
    suspend fun startRequestingTimer(scope: CoroutineScope, isRetry: Boolean) {
        if (requestingTimerJob != null) return
        requestingTimerJob = scope.launch {
            runRequestingTimer(this, isRetry)
        }
        requestingTimerJob?.start()
    }

    // The dispatch state machine's steps (init): the search after the company check (Pending.Cancel)
    // and the retry without the coupon (Pending.Retry) place the order and wait for a car
    // (Requesting, whose phases the request-waiting timer advances); a stopped dispatch
    // (Dispatching.Stopped: the order or the payment authorization failed) and any state other
    // than Requesting end that timer.
    // The state moves to Requesting before the jobs start, so a dispatch that fails at once leaves
    // its Stopped state behind it.
    private suspend fun startDispatch(scope: CoroutineScope) {
        saveNormalOrder(NormalOrderState.Request.Requesting(RequestingState.Idle.INSTANCE))
        // The payment check and the order placement run as separate jobs at the same time, and
        // neither waits for the other. A placement that succeeds cancels the check.
        startCheckPaymentMethodAuthorized(scope)
        startOrderDispatch(scope)
    }

    // Unlike startDispatch, no new payment check is started; only the order is placed again.
    private suspend fun retryDispatch(scope: CoroutineScope) {
        saveNormalOrder(NormalOrderState.Request.Requesting(RequestingState.Idle.INSTANCE))
        startOrderDispatch(scope)
    }

    private fun stopDispatch() {
        stopRequestingTimer()
    }

    private suspend fun searchDispatch(scope: CoroutineScope, isSearching: Boolean) {
        // The search flag from isSearchingFlow becomes the timer's isRetry argument, and is
        // ignored while a timer already runs.
        startRequestingTimer(scope, isSearching)
    }

    private fun cancelDispatchJobs() {
        stopRequestingTimer()
    }

    // The empty-car search and the fare type follow the form only while no order is under way.
    private fun shouldUpdate(state: NormalOrderState): Boolean = when (state) {
        is NormalOrderProgress -> state is NormalOrderProgress.Initial || state is NormalOrderProgress.Finished ||
            state is NormalOrderProgress.Cancelled
        is NormalOrderState.Request, is NormalOrderState.Verification, is NormalOrderState.Active,
        is NormalOrderState.Connected -> false
        else -> true
    }

    // Clearing the slot is what lets the next startRequestingTimer launch a fresh timer.
    fun stopRequestingTimer() {
        requestingTimerJob?.let {
            it.cancel()
            requestingTimerJob = null
        }
    }

    // A MutableSharedFlow with no replay and no buffer: every emit suspends until all current
    // subscribers have taken the event, and an event emitted with no subscriber is lost.
    // observeBookingStatus hands out its read-only view, beforeOrderEvents.
    private val beforeOrderEventFlow = MutableSharedFlow<DispatchEvent>()

    // Searches predetermined routes between the two places and saves them, with a Waiting event
    // before and an Idle event after. keepFareType is false from the init route collector and true
    // from fetchGeocode; it only decides whether a preferred Predetermined selection turns a
    // retryable failure into an error event.
    private suspend fun updateRoute(
        departure: DeparturePlace,
        destination: DestinationPlace?,
        keepFareType: Boolean,
    ) {

        // Any missing or unset place skips the search: the fare type returns to the mode's default
        // and no Waiting event is emitted.
        if (departure is NoPlace || departure.isUnset || destination == null || destination is NoPlace || destination.isUnset) {
            applyDispatchFareType()
            return
        }

        val departureLatLng = departure.coordinate
        val destinationLatLng = destination.coordinate

        beforeOrderEventFlow.emit(DispatchEvent.Waiting.INSTANCE)

        // await turns the Rx result into a suspend call, so an Rx error lands in onFailure as the
        // thrown exception, which may be a CompositeException.
        runCatching {
            routeRepository.createPredeterminedRoutes(
                departurePoint = departureLatLng,
                destinationPoint = destinationLatLng
            ).await()
        }.onSuccess {
            routeRepository.saveRouteData(it)
            beforeOrderEventFlow.emit(DispatchEvent.Idle.INSTANCE)
        }.onFailure { throwable ->

            when (throwable) {
                is CompositeException -> {
                    // 複数エラーの場合はAPIエラーを優先してハンドリングする

                    val apiError =
                        throwable.exceptions.filterIsInstance<BaseSystemApiException>().firstOrNull()
                    val ioError = throwable.exceptions.filterIsInstance<IOException>().firstOrNull()

                    when {
                        apiError != null -> {
                            val preDeterminedRouteCreateErrorCode = apiError.errorCode
                            // Waits for the first service-area value for normal orders; only an
                            // available area leads to the retry and fallback logic.
                            val isAvailable = locationStore.observeServiceArea(OrderType.NORMAL).awaitFirst().isAvailable()

                            // Example: departure in area, code G00075, keepFareType false and the
                            // preferred selection Predetermined, giving
                            // PredeterminedRouteNotAvailable(G00075) and a return with the
                            // destination kept. With G00077 the event is
                            // CreateRouteFailed(G00077). With keepFareType true or another
                            // preferred selection, the metered route is fetched instead.
                            if (isAvailable) {
                                if (isRetryableErrorCode(preDeterminedRouteCreateErrorCode)) {
                                    // 確定運賃を維持しない設定で確定運賃が選択されている場合はエラーを通知し、
                                    // それ以外は従量ルートを取得する
                                    if (!keepFareType && routeRepository.preferredFareTypeSelection == FareType.Predetermined) {
                                        if (preDeterminedRouteCreateErrorCode == BaseSystemErrorCode.G00077) {
                                            beforeOrderEventFlow.emit(
                                                DispatchEvent.DispatchFailure.CreateRouteFailed(
                                                    preDeterminedRouteCreateErrorCode
                                                )
                                            )
                                        } else {
                                            beforeOrderEventFlow.emit(
                                                DispatchEvent.DispatchFailure.PredeterminedRouteNotAvailable(
                                                    preDeterminedRouteCreateErrorCode
                                                )
                                            )
                                        }
                                        return
                                    }
                                    getMeterFareRoute(departureLatLng, destinationLatLng)
                                    return
                                } else {
                                    // リトライ不可能なエラーの場合はmeterも固定も例外とする
                                    beforeOrderEventFlow.emit(
                                        DispatchEvent.DispatchFailure.CreateRouteFailed(
                                            preDeterminedRouteCreateErrorCode
                                        )
                                    )
                                }

                            } else {
                                // G00033以外はG00032として通知する
                                val errorResult = fun(): BaseSystemErrorCode {
                                    // Example: code G00070 outside the service area is reported as
                                    // CreateRouteFailed(G00032), while G00033 is reported as
                                    // itself.
                                    return when (preDeterminedRouteCreateErrorCode) {
                                        BaseSystemErrorCode.G00033 -> BaseSystemErrorCode.G00033
                                        else -> BaseSystemErrorCode.G00032
                                    }
                                }
                                beforeOrderEventFlow.emit(
                                    DispatchEvent.DispatchFailure.CreateRouteFailed(
                                        errorResult.invoke()
                                    )
                                )
                            }
                            // Reached by a non-retryable error in the area and by any API error
                            // outside it; both clear the normal destination. The retryable branch
                            // returns before this line.
                            locationProvider.setDestinationPlace(
                                orderType = OrderType.NORMAL,
                                place = NoPlace
                            )
                        }
                        // An I/O failure without an API error gives Completed, and any other mix
                        // gives Dismissed. Neither of these clears the destination.
                        ioError != null -> {
                            beforeOrderEventFlow.emit(DispatchEvent.DispatchFailure.Completed.INSTANCE)
                        }
                        else -> {
                            beforeOrderEventFlow.emit(DispatchEvent.DispatchFailure.Dismissed.INSTANCE)
                        }
                    }
                }
                is IOException -> {
                    beforeOrderEventFlow.emit(DispatchEvent.DispatchFailure.Completed.INSTANCE)
                }
                else -> {
                    beforeOrderEventFlow.emit(DispatchEvent.DispatchFailure.Dismissed.INSTANCE)
                }
            }
        }
    }

    private suspend fun withAppliedCoupon(
        paymentMethod: PaymentMethod
    ): PaymentMethod {
        // clearCoupons runs for every payment method, even those that carry no coupon. Its result
        // is attached only to credit card and billing.
        val appliedCoupon = couponRepository.clearCoupons()

        return when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> {
                paymentMethod.copy(appliedCoupon = appliedCoupon)
            }
            // クーポンを適用しない支払方法はそのまま返す
            is PaymentMethod.Private.CABCard,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.ApplePay, is PaymentMethod.Private.RingoPass,
            -> paymentMethod
            is PaymentMethod.Business.Billing -> {
                paymentMethod.copy(appliedCoupon = appliedCoupon)
            }
        }
    }

    override suspend fun loadWrappingCarContent(wrappingCarContentId: WrappingCarContentId) {
        beforeOrderEventFlow.emit(DispatchEvent.Waiting.INSTANCE)

        // The content is fetched before the mode switches to Limited, so a failed fetch leaves the
        // mode as it was and emits Dismissed instead of Idle.
        runCatching {
            dispatchModeRepository.fetchWrappingCarContent(wrappingCarContentId)
            setDispatchMode(AppMode.NormalDispatchMode.Limited)
        }.onSuccess {
            beforeOrderEventFlow.emit(DispatchEvent.Idle.INSTANCE)
        }.onFailure {
            ErrorLogger.instance.d(it)
            beforeOrderEventFlow.emit(DispatchEvent.DispatchFailure.Dismissed.INSTANCE)
        }

    }

    /**
     * The order state that saveNormalOrder writes and normalOrderStateFlow/observeState hand out
     * (it starts as Initial); the mode starts as Taxi until setDispatchMode is called.
     */
    private val dispatchState: MutableStateFlow<NormalOrderState> = _orderState

    internal val emptyCarStateFlow = _orderSettings

    // Read-only view of the form. currentStateFlow, observeCarStatus, fetchNormalDispatchOrder and
    // normalOrderDetailFlow all read it.
    private val combinedStateFlow: StateFlow<NormalDispatchOrder> = emptyCarStateFlow.asStateFlow()

    private val beforeOrderEvents: SharedFlow<DispatchEvent> = beforeOrderEventFlow.asSharedFlow()

    // Read-only view of the order state, handed out by getSearchEventFlow.
    private val searchEventFlow: StateFlow<NormalOrderState> = dispatchState.asStateFlow()

    // Counts the cars of a known type that lie within the search radius of the departure place.
    suspend fun calcOrderCapableCars(
        cars: List<DriveCarData>,
        carContents: WrappingCarContents2
    ): Int {
        return cars.count {
            val taxiTypeContent = findCarType(carContents, it.carTypeCode)
            val latLng = it.latLng
            if (taxiTypeContent != null && latLng != null) {
                val departurePlace = locationProvider.departurePlace()
                // Example: a car of a known type at distance 0.8 with a radius of 1.0, in the
                // units that distanceTo and radiusForPlace use, counts; one at 1.2 does not. A car
                // with no position or an unknown type never counts.
                val distanceBetweenKmFromDepartureToCar =
                    departurePlace.coordinate.distanceTo(latLng)
                val unit = searchRadius.radiusForPlace(departurePlace)
                distanceBetweenKmFromDepartureToCar <= unit
            } else {
                false
            }
        }
    }

    override fun observeBookingStatus(): Flow<DispatchEvent> = beforeOrderEvents

    // The before-order page's data, in CombineFlow1's order: user, order state, mode, order, the
    // empty cars' drive state, the wrapping-car flag.
    override fun observeCarStatus(): Flow<CarStatus2> = CombineFlow1(
        arrayOf(
            userRepository.observeUser(),
            normalOrderStateFlow(),
            dispatchModeState,
            currentStateFlow,
            normalDriveDataDbRepository.observe().filter { it.isPresent() }.map { it.unwrap() },
            wrappingCarRepository.contentExistFlow.toV3().asFlow(),
        )
    )

    override suspend fun selectWrappingCar(wrappingCarContentId: WrappingCarContentId) =
        loadWrappingCarContent(wrappingCarContentId)

    // Precondition: the current mode's payment method is a credit card or billing with an applied
    // coupon. Any other method reaches error(), and a coupon that is not Applied fails the cast.
    // The coupon is removed, its id and discount type are logged as DESELECT_COUPON, and the
    // mode's saved settings take the method without it.
    suspend fun retrySearchWithoutCoupon() {
        val mode = getDispatchMode()
        val paymentMethod = when (mode) {
            NormalDispatchMode.Taxi -> fetchNormalDispatchOrder().normalDispatchSettings.dispatchSettingsTaxi.paymentMethod
            NormalDispatchMode.Limited -> fetchNormalDispatchOrder().normalDispatchSettings.dispatchSettingsCollaboration.paymentMethod
            NormalDispatchMode.RideShare -> fetchNormalDispatchOrder().normalDispatchSettings.dispatchSettingsWithRideShare.paymentMethod
        }
        val modePaymentMethod = when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> {
                val applied = paymentMethod.appliedCoupon as AppliedCoupon.Applied
                paymentMethod.copy(appliedCoupon = AppliedCoupon.None)
                    .also {
                        analyticsTracker.track(
                            AnalyticsData(
                                AnalyticsEventType.DESELECT_COUPON,
                                mapOf(EventParamsKey.ID to applied.id, EventParamsKey.TYPE to applied.discountType)
                            )
                        )
                    }
            }

            is PaymentMethod.Business.Billing -> {
                val applied = paymentMethod.appliedCoupon as AppliedCoupon.Applied
                paymentMethod.copy(appliedCoupon = AppliedCoupon.None)
                    .also {
                        analyticsTracker.track(
                            AnalyticsData(
                                AnalyticsEventType.DESELECT_COUPON,
                                mapOf(EventParamsKey.ID to applied.id, EventParamsKey.TYPE to applied.discountType)
                            )
                        )
                    }
            }

            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.CABCard, null -> {
                error("Must not be reached here.")
            }
        }

        // isResendDispatch is set on the form before the settings are saved and before the state
        // moves to Pending.Retry.
        emptyCarStateFlow.update { it.copy(isResendDispatch = true) }
        when (getDispatchMode()) {
            NormalDispatchMode.Taxi -> updateNormalDispatchSettings {
                it.copy(dispatchSettingsTaxi = it.dispatchSettingsTaxi.copy(paymentMethod = modePaymentMethod))
            }

            NormalDispatchMode.Limited -> updateNormalDispatchSettings {
                it.copy(dispatchSettingsCollaboration = it.dispatchSettingsCollaboration.copy(paymentMethod = modePaymentMethod))
            }

            NormalDispatchMode.RideShare -> updateNormalDispatchSettings {
                it.copy(dispatchSettingsWithRideShare = it.dispatchSettingsWithRideShare.copy(paymentMethod = modePaymentMethod))
            }
        }
        // The order status and search state are set to SEARCHING/RESEND and START before the
        // repository state becomes Pending.Retry, so observers of the retry state find the app
        // state already updated.
        appState.updateOrderState(OrderType.NORMAL, OrderState.SEARCHING, SearchType.RESEND)
        appState.updateSearchState(SearchState.START)
        // The init dispatch collector turns Pending.Retry into retryDispatch, which places the
        // order again without a new payment check.
        saveNormalOrder(NormalOrderProgress.Pending.Retry)
    }

    override suspend fun fetchGeocode() {
        // Reads the form's current value once; a later form change does not affect this run.
        val order = combinedStateFlow.value

        val departurePlace = order.departurePlace
        if (departurePlace == null) {
            ErrorLogger.log("departurePlace is null.")
            return
        }
        // An unset destination goes in as null, so updateRoute resets the fare type instead of
        // searching. keepFareType true means a retryable failure always falls back to the metered
        // route.
        val destinationPlace = order.destinationPlace?.takeIf { it.isSet }
        updateRoute(departurePlace, destinationPlace, true)
    }

    override suspend fun checkServiceArea() {
        // The departure's area is asked again once a search ends; without a departure there is nothing to ask.
        val departurePlace = orderSettings.value.departurePlace ?: return
        updateNormalDepartureAreaState(departurePlace)
    }

    override suspend fun checkWrappingCarExist() {
        // True when any wrapping-car setting on the form lies in its area. An empty list gives
        // false.
        wrappingCarRepository.setWrappingCarExist(orderSettings.value.miveRiaList.any { it.isInArea })
    }

    override suspend fun dismissWrappingCarIntro() {
        wrappingCarRepository.setWrappingCarExist(false)
    }

    override suspend fun startCancelableWithCheckCompany() {
        saveNormalOrder(NormalOrderProgress.Pending.Start)
        // Pending.Start is published and held for 100 ms before the company check runs, giving
        // collectors of the search state a chance to see it.
        delay(100)
        // Trace: Start sets the app state to SEARCHING and START, then CANCELABLE, and the state
        // becomes Pending.Cancel, which the init collector turns into startDispatch. Answer emits
        // PaymentNotAvailable and returns the state to Initial.
        when (val result = checkPaymentAvailableCompany()) {
            is BeforeOrderAction.Start -> {
                appState.updateOrderState(OrderType.NORMAL, OrderState.SEARCHING, SearchType.NORMAL)
                appState.updateSearchState(SearchState.START)
            }

            is BeforeOrderAction.Answer -> {
                // On an Answer the event is emitted first and the state then drops back to
                // Initial; emit suspends until all subscribers of the shared flow have received
                // it, because it has no buffer.
                beforeOrderEventFlow.emit(DispatchEvent.DispatchFailure.PaymentNotAvailable(result))
                saveNormalOrder(NormalOrderProgress.Initial)
                return
            }

            else -> {
                // Any other action leaves the state at Pending.Start and does not reach the
                // cancelable step.
                return
            }
        }
        appState.updateSearchState(SearchState.CANCELABLE)
        // Pending.Cancel is the value the init dispatch collector turns into startDispatch.
        saveNormalOrder(NormalOrderProgress.Pending.Cancel)
    }

    override suspend fun fetchNormalEmptyCarTask(lng: LatLng, count: Int) {
        // coroutineScope returns only after every coroutine started inside it has finished. Only
        // then does the second search start, with the current mode and form.
        coroutineScope {
            fetchNormalEmptyCarTask(lng, count, this@NormalOrderRepositoryImpl)
        }
        val mode = getDispatchMode()
        val currentState = fetchNormalDispatchOrder()
        fetchNormalEmptyCarTask(
            NormalEmptyCarRepositoryImpl.NormalEmptyCarBeforeData(
                lng,
                count,
                mode,
                currentState.normalDispatchSettings,
                currentState.currentMiveRiaContents
            )
        )
    }

    override suspend fun fetchNearbyEmptyCars(coordinates: LatLng, zoom: Int) {
        // The callers pass the search radius for the map's position; the form gives the rest.
        val currentState = orderSettings.value
        fetchNormalEmptyCarTask(
            NormalEmptyCarRepositoryImpl.NormalEmptyCarBeforeData(
                coordinates,
                zoom,
                getDispatchMode(),
                currentState.normalDispatchSettings,
                currentState.currentMiveRiaContents
            )
        )
    }

    // A plain replacement of the order state that the init collectors react to; for example,
    // Pending.Cancel starts dispatch. A value equal to the current one is not emitted again.
    override suspend fun saveNormalOrder(state: NormalOrderState) {
        dispatchState.update { state }
    }

    override suspend fun updateNormalOrder(state: DriveCarState) {
        normalDriveDataDbRepository.insert(state)
    }

    override fun setDispatchMode(mode: NormalDispatchMode) {
        dispatchModeFlow.update { mode }
    }

    fun getSearchEventFlow(): StateFlow<NormalOrderState> {
        return searchEventFlow
    }

    // Example: a company whose prefecture.ja equals size and which lists a service area named area
    // passes. A matching prefecture with no matching area name fails.
    private fun Company.isContainedInServiceArea(size: String, area: String): Boolean {
        return prefecture.ja == size && serviceAreas.any {
            it.name == area
        }
    }

    // Three stages decide. First, if no company matching the area accepts the method, an Answer
    // chosen by method is returned. Second, among the matching companies whose id is in the
    // launch-setting list, none accepting gives Submit or Dismiss and some accepting gives Start.
    // Third, with dispatchScope on and selected matching companies, none accepting gives Select or
    // Reset. Otherwise the result is Start.
    private suspend fun checkCompany(
        companies: List<Company>,
        size: String,
        area: LegalServiceAreaData.ServiceArea,
        paymentMethod: PaymentMethod,
    ): BeforeOrderAction {

        //エリアが一致している会社一覧
        val filterByArea = companies.filter { it.isContainedInServiceArea(size, area.name) }

        //エリアが一致している会社かつ会社IDが一致している会社一覧
        val filteredByFleetId =
            filterByArea.filter { launchSettingCompanyIdDbRepository.getAll().contains(it.id) }

        val areaFilteredAction: BeforeOrderAction? = run {
            // Example: a credit card with two matching companies, neither listing CREDIT_CARD,
            // gives Answer.Dispatch. If one lists it, the check goes on to the launch-setting
            // stage.
            if (filterByArea.isNotEmpty()) {
                // エリアが一致している会社一覧の中に、かつ選択は考慮されない
                val containsAvailablePayment = filterByArea.any {
                    isPaymentMethodAvailable(it, paymentMethod)
                }

                if (!containsAvailablePayment) {
                    // checkPaymentAvailableCompany sends only credit card, the CABCard type and
                    // billing here, so the error branches are not taken from that caller.
                    return@run when (paymentMethod) {
                        is PaymentMethod.Private.RingoPass -> error("Must not be reached here.")
                        is PaymentMethod.Private.Cash -> error("Must not be reached here.")
                        is PaymentMethod.Private.CreditCard -> BeforeOrderAction.Answer.Dispatch.INSTANCE
                        is PaymentMethod.Private.CABCard -> BeforeOrderAction.Answer.Pay.INSTANCE
                        is PaymentMethod.Private.ApplePay -> error("Must not be reached here.")
                        is PaymentMethod.Private.Qr -> error("Must not be reached here.")
                        is PaymentMethod.Business.Billing -> BeforeOrderAction.Answer.Cancel.INSTANCE
                    }
                } else null
            } else null
        }
        if (areaFilteredAction != null) return areaFilteredAction

        val companyIdFilteredAction: BeforeOrderAction? = run {
            // This list is a subset of the area matches, so it can be empty even when the first
            // stage passed. Then the selection stage decides.
            if (filteredByFleetId.isNotEmpty()) {
                val containsAvailablePayment = filteredByFleetId.any {
                    // エリアが一致している会社の中に、かつ選択は考慮されない
                    isPaymentMethodAvailable(it, paymentMethod)
                }
                if (!containsAvailablePayment) {
                    return@run when (paymentMethod) {
                        is PaymentMethod.Business.Billing -> BeforeOrderAction.Answer.Submit.INSTANCE
                        is PaymentMethod.Private.RingoPass -> BeforeOrderAction.Answer.Dismiss.INSTANCE
                        is PaymentMethod.Private.Cash -> BeforeOrderAction.Answer.Dismiss.INSTANCE
                        is PaymentMethod.Private.CreditCard -> BeforeOrderAction.Answer.Dismiss.INSTANCE
                        is PaymentMethod.Private.CABCard -> BeforeOrderAction.Answer.Dismiss.INSTANCE
                        is PaymentMethod.Private.ApplePay -> BeforeOrderAction.Answer.Dismiss.INSTANCE
                        is PaymentMethod.Private.Qr -> BeforeOrderAction.Answer.Dismiss.INSTANCE
                    }
                } else BeforeOrderAction.Start.INSTANCE
            } else null
        }
        if (companyIdFilteredAction != null) return companyIdFilteredAction

        val selectedCompanies = filterByArea.filter { it.isSelected }
        val companiesFilteredAction = if (selectedCompanies.isNotEmpty()) {


            // The selected companies count only when dispatchScope.get() is true; otherwise the
            // result is Start.
            val isSubscribed = dispatchScope.get()

            if (isSubscribed) {
                // 選択は考慮される
                val anyAvailable = selectedCompanies.any {
                    isPaymentMethodAvailable(
                        it,
                        paymentMethod
                    )
                }
                if (!anyAvailable) {
                    when (paymentMethod) {
                        is PaymentMethod.Business.Billing -> BeforeOrderAction.Answer.Select.INSTANCE
                        is PaymentMethod.Private.CABCard -> BeforeOrderAction.Answer.Reset.INSTANCE
                        is PaymentMethod.Private.Cash -> BeforeOrderAction.Answer.Reset.INSTANCE
                        is PaymentMethod.Private.ApplePay -> BeforeOrderAction.Answer.Reset.INSTANCE
                        is PaymentMethod.Private.Qr -> BeforeOrderAction.Answer.Reset.INSTANCE
                        is PaymentMethod.Private.RingoPass -> BeforeOrderAction.Answer.Reset.INSTANCE
                        is PaymentMethod.Private.CreditCard -> BeforeOrderAction.Answer.Reset.INSTANCE
                    }
                } else null
            } else null

        } else null

        return companiesFilteredAction ?: BeforeOrderAction.Start.INSTANCE
    }


    override suspend fun resetBeforeOrder() {
        // Reads the default dispatch state's current value without waiting for a new one.
        val dispatchSettings = cardPaymentStore.dispatchStateFlow().value

        val paymentMethod = withAppliedCoupon(dispatchSettings.paymentMethod)

        val publicPaymentInternationalOrder = beforeOrderStore.getInitialPaymentMethod()
        // withAppliedCoupon runs twice, so clearCoupons is called twice and each payment method
        // takes the result of its own call.
        val publicPaymentInternationalOrderMethod = withAppliedCoupon(publicPaymentInternationalOrder)

        updateNormalDispatchSettings(
            InitialStateBuilder(
                paymentMethod,
                dispatchSettings,
                publicPaymentInternationalOrderMethod
            )
        )
        // The mode is restored only after the settings are saved, so the init collectors see the
        // rebuilt settings together with the stored mode.
        setDispatchMode(dispatchSettings.dispatchMode)

    }

    override suspend fun cancelNormalOrder() {
        beforeOrderEventFlow.emit(DispatchEvent.Idle.INSTANCE)
        // Only the latest INCOMPLETE order that is not yet checked is cancelled. Any other latest
        // order, or none, fails through error() with an IllegalStateException, which ends as
        // Dismissed below.
        runCatching {
            val latestOrder = orderRepository.fetchOrderHistories()
                ?.takeIf { it.orderStatus == OrderStatus.INCOMPLETE && !it.orderChecked }
                ?: error("Order to be deleted not found")
            cancelSearch(latestOrder.orderNo)
            // The analytics event, the server request, the local history deletion and the
            // app-state reset run in this order. A failure at any step skips the rest, and Initial
            // is not set.
            cancelSearchingOrderApiRepository.fetchOrderStatus(latestOrder.orderNo)
            orderRepository.deleteOrderHistories()
            appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
            appState.updateSearchState(SearchState.NONE)
            beforeOrderEventFlow.emit(DispatchEvent.Idle.INSTANCE)
            // Initial is set last, so the state never reads Initial while the cancel is still in flight
            // or after it failed.
            dispatchState.update { NormalOrderProgress.Initial }
        }.fold(
            onSuccess = {},
            onFailure = { cause ->
                val event = when (cause) {
                    is BaseSystemApiException -> DispatchEvent.DispatchFailure.Finished.INSTANCE
                    is UnknownHostException, is SocketTimeoutException -> DispatchEvent.DispatchFailure.Completed.INSTANCE
                    is HttpException -> DispatchEvent.DispatchFailure.Finished.INSTANCE
                    is SoldarioApiException -> when (cause.error) {
                        // This when has no else, so a new SoldarioErrorCode value stops the build
                        // until it is placed in one of these groups.
                        E00054,
                        E00055,
                        E00056,
                        E00057,
                        E00058,
                        E00060,
                        E00061,
                        E00062,
                        E00063 -> DispatchEvent.DispatchFailure.Finished.INSTANCE
                        // E00001 is the one code of this type that maps to Dismissed; every other
                        // code maps to Finished.
                        E00001 -> DispatchEvent.DispatchFailure.Dismissed.INSTANCE
                        E00002,
                        E00003,
                        E00009,
                        E00011,
                        E00012,
                        E00013,
                        E00014,
                        E00015,
                        E00016,
                        E00017,
                        E00018,
                        E00019,
                        E00020,
                        E00021,
                        E00022,
                        E00023,
                        E00024,
                        E00025,
                        E00026,
                        E00027,
                        E00028,
                        E00029,
                        E00030,
                        E00031,
                        E00032,
                        E00033,
                        E00034,
                        E00035,
                        E00036,
                        E00037,
                        E00038,
                        E00039,
                        E00040,
                        E00041,
                        E00044,
                        E00045,
                        E00046,
                        E00047,
                        E00048,
                        UNKNOWN -> DispatchEvent.DispatchFailure.Finished.INSTANCE
                    }
                    else -> DispatchEvent.DispatchFailure.Dismissed.INSTANCE
                }
                beforeOrderEventFlow.emit(event)
            }
        )
    }

    // The checks run in order and the first one that fires wins. An expired card gives Retry. Taxi
    // with the company setting on, a predetermined route, and no selected company offering
    // predetermined fares gives Confirm. A missing departure or a missing service area gives Load.
    // Card and billing go through checkCompany, the other private methods give Start, and no
    // method gives Back.
    private suspend fun checkPaymentAvailableCompany(): BeforeOrderAction {
        val mode = getDispatchMode()
        val current = fetchNormalDispatchOrder()
        val paymentMethod = when (mode) {
            is RideShare -> current.normalDispatchSettings.dispatchSettingsWithRideShare.paymentMethod
            is Taxi -> current.normalDispatchSettings.dispatchSettingsTaxi.paymentMethod
            is Limited -> current.normalDispatchSettings.dispatchSettingsCollaboration.paymentMethod
        }
        // Expiry is judged against the current year and month at the fixed UTC offset +09:00,
        // whatever the device's zone.
        val isExpiredPaymentCard = when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> CardExpiryChecks.isCreditCardExpiredBy(paymentMethod, YearMonth.now(ZoneId.of("+09:00")))
            is PaymentMethod.Private.CABCard -> CardExpiryChecks.isCabCardExpiredBy(paymentMethod, YearMonth.now(ZoneId.of("+09:00")))
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Business.Billing,
            null -> false
        }
        if (isExpiredPaymentCard) {
            return BeforeOrderAction.Answer.Retry.INSTANCE
        }
        val isCompanySetting = mode is Taxi && companySetting.get()
        val isPredeterminedAvailable = when {
            isCompanySetting -> {
                routeRepository.routeData.let { routeData ->
                    // Companies that are selected and offer a predetermined fare
                    val predeterminedCompanies = companyData.refreshConfig().filter {
                        it.isSelected && it.hasPredeterminedFare
                    }
                    // Example: a selected route with a predetermined fare and no selected company
                    // offering one gives false, and the method returns Confirm. A metered route
                    // gives true whatever companies are selected.
                    !(routeData.selectedRoute.fareType.isPredetermined
                            && predeterminedCompanies.isEmpty())
                }
            }
            else -> true
        }
        if (!isPredeterminedAvailable) {
            return BeforeOrderAction.Answer.Confirm.INSTANCE
        }
        val place = current.departurePlace
        // A departure with an empty label or empty display names cannot be matched to a service
        // area, so the user is asked to reload.
        if (place == null || place is NoPlace || place.label.isEmpty() || place.displayNames.isEmpty()) {
            return BeforeOrderAction.Answer.Load.INSTANCE
        }
        val area = place.label.toString() to place.displayNames.ja
        val serviceArea = myDataSource.findServiceArea(area.first, area.second) ?: return BeforeOrderAction.Answer.Load.INSTANCE
        val companies = companyData.refreshConfig()
        when (paymentMethod) {
            is PaymentMethod.Private.CreditCard,
            is PaymentMethod.Private.CABCard,
            is PaymentMethod.Business.Billing -> return checkCompany(companies, area.first, serviceArea, paymentMethod)
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass -> return BeforeOrderAction.Start.INSTANCE
            null -> return BeforeOrderAction.Answer.Back.INSTANCE
        }
    }

    // One more name for _orderState. checkPaymentMethodAuthorized writes Stopped through it.
    private val orderProcessEventFlow: MutableStateFlow<NormalOrderState> = _orderState

    /**
     * Checks that the payment method for the current dispatch mode can be authorized before an
     * order. A cancelled attempt is only recorded as a timeout. Any other failure stops the
     * requesting timer (requestingTimerJob) and is reported as a payment authorization failure.
     */
    private suspend fun checkPaymentMethodAuthorized() {
        val settings = fetchNormalDispatchOrder()
        val paymentMethod = when (getDispatchMode()) {
            is AppMode.NormalDispatchMode.RideShare -> settings.normalDispatchSettings.dispatchSettingsWithRideShare
            is AppMode.NormalDispatchMode.Taxi -> settings.normalDispatchSettings.dispatchSettingsTaxi
            is AppMode.NormalDispatchMode.Limited -> settings.normalDispatchSettings.dispatchSettingsCollaboration
        }.paymentMethod
        // Only credit card, the CABCard type and billing are authorized. The other methods, and a
        // missing one, end the check here without any event.
        when (paymentMethod) {
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.RingoPass,
            null,
            -> return

            is PaymentMethod.Private.CreditCard,
            is PaymentMethod.Private.CABCard,
            is PaymentMethod.Business.Billing,
            -> Unit
        }
        // The region code is looked up from the departure's displayNames.ja. A place that yields
        // no code ends the check without authorizing or recording anything.
        val regionCode = RegionCode.findCode(settings.departurePlace?.displayNames?.ja.toString())?.rawValue
            ?: return
        // Success returns at once. Only a thrown error goes on to the timeout or error reporting.
        val error = runCatching {
            beforeOrderStore.setPaymentMethodEnabled(paymentMethod, false, regionCode)
        }.exceptionOrNull() ?: return

        // A cancelled authorization is reported as a timeout.
        if (error is CancellationException) {
            when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> analyticsTracker.track(
                    AnalyticsData(
                        AnalyticsEventType.AUTHORIZE_CARD_ERROR,
                        mapOf(
                            EventParamsKey.VALUE to AuthCreditCardErrorValue.TIMEOUT,
                            EventParamsKey.SCREEN to AuthCreditCardErrorScreenValue.MAP,
                        ),
                    ),
                )

                is PaymentMethod.Private.CABCard -> analyticsTracker.track(
                    AnalyticsData(
                        AnalyticsEventType.AUTHORIZE_CAB_CARD_ERROR,
                        mapOf(
                            EventParamsKey.VALUE to AuthCABCardErrorValue.TIMEOUT,
                            EventParamsKey.SCREEN to AuthCABCardErrorScreenValue.MAP,
                        ),
                    ),
                )

                is PaymentMethod.Business.Billing -> analyticsTracker.track(
                    AnalyticsData(
                        AnalyticsEventType.AUTHORIZE_BILLING_ERROR,
                        mapOf(
                            EventParamsKey.VALUE to AuthBillingErrorValue.TIMEOUT,
                            EventParamsKey.SCREEN to AuthBillingErrorScreenValue.MAP,
                        ),
                    ),
                )

                is PaymentMethod.Private.ApplePay,
                is PaymentMethod.Private.Cash,
                is PaymentMethod.Private.Qr,
                is PaymentMethod.Private.RingoPass,
                -> throw IllegalStateException("Must not be reached here.")

                null -> Unit
            }
            return
        }

        // A real authorization error stops the requesting timer (requestingTimerJob) before
        // reporting, so that dispatch does not go on with a payment that was refused. A
        // cancellation returns above without reaching this line.
        requestingTimerJob?.cancel()
        when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> analyticsTracker.track(
                AnalyticsData(
                    AnalyticsEventType.AUTHORIZE_CARD_ERROR,
                    mapOf(
                        EventParamsKey.VALUE to AuthCreditCardErrorValue.ERROR,
                        EventParamsKey.SCREEN to AuthCreditCardErrorScreenValue.MAP,
                    ),
                ),
            )

            is PaymentMethod.Private.CABCard -> analyticsTracker.track(
                AnalyticsData(
                    AnalyticsEventType.AUTHORIZE_CAB_CARD_ERROR,
                    mapOf(
                        EventParamsKey.VALUE to AuthCABCardErrorValue.ERROR,
                        EventParamsKey.SCREEN to AuthCABCardErrorScreenValue.MAP,
                    ),
                ),
            )

            is PaymentMethod.Business.Billing -> analyticsTracker.track(
                AnalyticsData(
                    AnalyticsEventType.AUTHORIZE_BILLING_ERROR,
                    mapOf(
                        EventParamsKey.VALUE to AuthBillingErrorValue.ERROR,
                        EventParamsKey.SCREEN to AuthBillingErrorScreenValue.MAP,
                    ),
                ),
            )

            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            -> throw IllegalStateException("Must not be reached here.")

            null -> Unit
        }
        // Stopped goes into the shared order state, where the init collector turns it into
        // stopDispatch. The failure event is then emitted and the app order state returns to
        // BEFORE.
        orderProcessEventFlow.emit(NormalOrderState.Dispatching.Stopped.INSTANCE)
        emitBeforeOrderProcessStateError(DispatchEvent.DispatchFailure.PaymentAuthorizeFailed(error))
    }

    fun cancelEmptyCarSearch() {
        // couponService is one of the three NormalEmptyCarSearchRepository parameters; it is the
        // same one fetchNormalEmptyCarTask searches with.
        couponService.clearEmptyCarSearch()
    }

    private fun toCarMarker(model: CarModel): AssignedCar =

        if (model.carStatus == CarStatus.REQUESTING_SUBSTITUTE) {
            AssignedCar.Waiting
        } else if (model.carTypeCode == CarTypeCode.getDefaultRideShare()) {
            RideShareCar(model)
        } else {
            TaxiCar(model)
        }

    internal fun createWrappingCarSetting(
        content: WrappingCarContent,
        area: String,
    ): NormalDispatchOrder.MiveRia? {
        var setting: NormalDispatchOrder.MiveRia? = null
        // version is integral, so 2 until 3 admits only version 2. Any other version returns null.
        if (content.version in 2 until 3) {
            val zoneId = ZoneId.of("+09:00")
            val start = try {
                ConfigDateTimeString(content.startAt).zonedDateTime
            } catch (e: DateTimeParseException) {
                // A start that cannot be parsed becomes the epoch at +09:00, which opens the
                // window as early as possible.
                ZonedDateTime.ofInstant(Instant.EPOCH, zoneId)
            }
            val end = try {
                ConfigDateTimeString(content.stopAt).zonedDateTime
            } catch (e: DateTimeParseException) {
                ZonedDateTime.ofInstant(Instant.EPOCH, zoneId)
            }
            val now = ZonedDateTime.now()
            // An empty prefecture list means the content applies to every area.
            val isTargetArea = content.prefectures.isEmpty() || content.prefectures.contains(area)
            // The range is inclusive. An end that cannot be parsed becomes the epoch, so now never
            // falls inside and no setting is made.
            if (now in start..end) {
                setting = NormalDispatchOrder.MiveRia(content, isTargetArea)
            }
        }
        return setting
    }

    override fun getEmptyCarLoadingState(): EmptyCarLoadingState = emptyCarLoadingState.value

    override fun emptyCarLoadingStateFlow(): StateFlow<EmptyCarLoadingState> = emptyCarLoadingState

    // The request type is chosen in order: wrapping-car content found in the app config, then a
    // QR_CAR status (AllCars(false)), then the default ride-share type in the search condition
    // (AnyCar), then any available type (StandardCars), then any selectable type, and finally
    // AllCars. hasOptions is true when the dispatch settings list any company code.
    private suspend fun convertRequestCarType(
        order: OrderModel,
        input: BeforeOrderProcessInput,
    ): RequestCarType {
        val carTypeCodes = order.searchCondition?.carTypes ?: emptyList()
        val contentId = miveRiaRepository.createWrappingCarContent(order)
        val wrappingCarContent = if (contentId != null) {
            (appConfigRepository.resetSettings() as List<WrappingCarContent>).firstOrNull { it.wrappingCarContentId == contentId.rawValue }
        } else {
            null
        }
        return if (wrappingCarContent != null) {
            RequestCarType.MiveRiaOnly(wrappingCarContent)
        } else if (order.car.carStatus == CarStatus.QR_CAR) {
            RequestCarType.AllCars(false)
        } else {
            // Example: a search condition with no car types, or none known, gives
            // AllCars(hasOptions).
            val hasOptions = input.companySettings.companyCodes.isNotEmpty()
            if (carTypeCodes.contains(CarTypeCode.getDefaultRideShare())) {
                RequestCarType.AnyCar.INSTANCE
            } else if (carTypeCodes.any { it in AvailableCarTypes.availableCarTypes }) {
                RequestCarType.StandardCars.INSTANCE
            } else if (carTypeCodes.any { it in SelectableCarTypes.selectableCarTypes }) {
                RequestCarType.JapanTaxiOnly(hasOptions)
            } else {
                RequestCarType.AllCars(hasOptions)
            }
        }
    }

    override fun getDispatchMode(): AppMode.NormalDispatchMode = dispatchModeFlow.value

    private suspend fun emitBeforeOrderProcessStateError(failure: DispatchEvent.DispatchFailure) {
        // The event is emitted first, suspending until subscribers take it, and only then does the
        // app order state return to BEFORE.
        beforeOrderEventFlow.emit(failure)
        appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
    }

    // Writes the selection into the current mode's settings block only. The fare-type collector in
    // init then sees it through the form.
    override suspend fun saveFareType(selection: FareTypeSelection) {
        when (dispatchModeFlow.value) {
            AppMode.NormalDispatchMode.RideShare -> updateNormalDispatchSettings { settings ->
                settings.copy(
                    dispatchSettingsWithRideShare = settings.dispatchSettingsWithRideShare.copy(fareType = selection),
                )
            }

            AppMode.NormalDispatchMode.Taxi -> updateNormalDispatchSettings { settings ->
                settings.copy(
                    dispatchSettingsTaxi = settings.dispatchSettingsTaxi.copy(fareType = selection),
                )
            }

            AppMode.NormalDispatchMode.Limited -> updateNormalDispatchSettings { settings ->
                settings.copy(
                    dispatchSettingsCollaboration = settings.dispatchSettingsCollaboration.copy(fareType = selection),
                )
            }
        }
    }

        // searchingEventFlow, orderForm and currentStateFlow are further names for the order
        // state, the form and the form's read-only view.
        private val searchingEventFlow: MutableStateFlow<NormalOrderState> = _orderState

        private val orderForm: MutableStateFlow<NormalDispatchOrder> = emptyCarStateFlow

        private val currentStateFlow: StateFlow<NormalDispatchOrder> = combinedStateFlow

        // Places the order for the current form and emits the resulting booking event
        private suspend fun executeOrderDispatch() {
                beforeOrderEventFlow.emit(DispatchEvent.Waiting.INSTANCE)

                runCatching {
                        // switchDispatchMode receives the mode and the form as they are at this
                        // moment. A change made after this call does not reach the placed order.
                        orderDispatchRepository.switchDispatchMode(getDispatchMode(), fetchNormalDispatchOrder()) as OrderNo
                }
                        .onSuccess { orderNo ->
                                dispatchJob?.cancel()
                                // On success the payment-check job is cancelled first. Then the
                                // search state becomes START, the pending order number and the
                                // order are saved, and the latest order is fetched. The
                                // wrapping-car order number is saved only when contents exist and
                                // the number is non-empty.
                                appState.updateSearchState(SearchState.START)
                                routeRepository.updatePendingOrderNo(orderNo.toString(), false)
                                orderStore.saveOrder(OrderedAt(orderNo, ZonedDateTime.now()))
                                orderStore.fetchLatestOrder()
                                if (wrappingCarRepository.contentExistFlow.blockingFirst() && orderNo.length > 0) {
                                        wrappingCarRepository.saveWrappingOrderNo(orderNo).subscribe()
                                }
                                // The local history is cleared and then fetched again, so the
                                // history flows see the new order. Coupons are refreshed only when
                                // that order used one.
                                orderRepository.deleteOrderHistories()
                                val order = orderRepository.fetchOrderHistories()
                                if (order?.couponHistoryId != null) {
                                        couponRepository.refreshCoupons()
                                }
                                emptyCarSearchRepository.clearEmptyCarSearch()
                                beforeOrderEventFlow.emit(DispatchEvent.Idle.INSTANCE)
                        }
                        .onFailure { exception ->
                                ErrorLogger.log(exception)
                                // Every failure first sets the search state to NONE and the order
                                // state to Stopped, which the init collector turns into
                                // stopDispatch, before the error-specific event.
                                appState.updateSearchState(SearchState.NONE)
                                searchingEventFlow.update { NormalOrderState.Dispatching.Stopped.INSTANCE }

                                // error process
                                when (exception) {
                                        is BaseSystemApiException -> {
                                                when (exception.errorCode) {
                                                        // Example: G00021 with a successful fetchLatestOrder
                                                        // emits no failure event. Only if that fetch throws
                                                        // is OrderDispatchFailed emitted.
                                                        BaseSystemErrorCode.G00021 ->
                                                                try {
                                                                        orderStore.fetchLatestOrder()
                                                                } catch (e: Throwable) {
                                                                        emitBeforeOrderProcessStateError(
                                                                                DispatchEvent.DispatchFailure.OrderDispatchFailed(
                                                                                        exception.errorCode
                                                                                )
                                                                        )
                                                                }
                                                        BaseSystemErrorCode.G00022 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        DispatchEvent.DispatchFailure.OrderDispatchFailed(
                                                                                exception.errorCode
                                                                        )
                                                                )

                                                        BaseSystemErrorCode.G00034 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        DispatchEvent.DispatchFailure.Processing.INSTANCE
                                                                )

                                                        BaseSystemErrorCode.G00101,
                                                        BaseSystemErrorCode.G00102 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        DispatchEvent.DispatchFailure.CouponUnavailable(
                                                                                CouponErrorType
                                                                                        .INVALID_COUPON
                                                                        )
                                                                )

                                                        BaseSystemErrorCode.G00103 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        DispatchEvent.DispatchFailure.CouponUnavailable(
                                                                                CouponErrorType
                                                                                        .TEMPORARY_UNAVAILABLE
                                                                        )
                                                                )

                                                        BaseSystemErrorCode.G00083 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        DispatchEvent.DispatchFailure.Finished.INSTANCE
                                                                )

                                                        BaseSystemErrorCode.G00077 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        DispatchEvent.DispatchFailure.OrderDispatchFailed(
                                                                                exception.errorCode
                                                                        )
                                                                )

                                                        BaseSystemErrorCode.G00121 -> {
                                                                // G00121 requires the exception to carry the locked
                                                                // order; without it checkNotNull throws out of this
                                                                // handler. The current user's id goes with the
                                                                // locked order in the event.
                                                                val order = checkNotNull(exception.lockedOrderDispatch)
                                                                val userId =
                                                                        userRepository.fetchUser().userId
                                                                emitBeforeOrderProcessStateError(
                                                                        DispatchEvent.DispatchFailure.Locked(
                                                                                order,
                                                                                userId
                                                                        )
                                                                )
                                                        }
                                                        else ->
                                                                emitBeforeOrderProcessStateError(
                                                                        failure = DispatchEvent.DispatchFailure.Finished.INSTANCE
                                                                )
                                                }
                                        }
                                        is UnknownHostException,
                                        is SocketTimeoutException ->
                                                emitBeforeOrderProcessStateError(
                                                        DispatchEvent.DispatchFailure.Completed.INSTANCE
                                                )
                                        is HttpException ->
                                                emitBeforeOrderProcessStateError(
                                                        DispatchEvent.DispatchFailure.Finished.INSTANCE
                                                )
                                        is SoldarioApiException -> {
                                                // Only the listed codes produce an event. Any other
                                                // SoldarioErrorCode hits else -> Unit, so the flow ends
                                                // without an Idle or Failure event after Ordering.
                                                when (exception.error) {
                                                        SoldarioErrorCode.E00001 ->
                                                                emitBeforeOrderProcessStateError(
                                                                        DispatchEvent.DispatchFailure.Dismissed.INSTANCE
                                                                )

                                                        SoldarioErrorCode.E00002,
                                                        SoldarioErrorCode.E00003,
                                                        SoldarioErrorCode.E00009,
                                                        SoldarioErrorCode.E00011,
                                                        SoldarioErrorCode.E00012,
                                                        SoldarioErrorCode.E00013,
                                                        SoldarioErrorCode.E00014,
                                                        SoldarioErrorCode.E00015,
                                                        SoldarioErrorCode.E00016,
                                                        SoldarioErrorCode.E00017,
                                                        SoldarioErrorCode.E00018,
                                                        SoldarioErrorCode.E00019,
                                                        SoldarioErrorCode.E00020,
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
                                                        SoldarioErrorCode.E00060,
                                                        SoldarioErrorCode.E00061,
                                                        SoldarioErrorCode.E00062,
                                                        SoldarioErrorCode.E00063,
                                                        SoldarioErrorCode.UNKNOWN -> {
                                                                emitBeforeOrderProcessStateError(
                                                                        DispatchEvent.DispatchFailure.Finished.INSTANCE
                                                                )
                                                        }
                                                        else -> Unit
                                                }
                                        }
                                        is CancellationException -> {
                                                // A cancelled placement emits only Idle and leaves
                                                // the app order state as it is.
                                                beforeOrderEventFlow.emit(DispatchEvent.Idle.INSTANCE)
                                        }
                                        else ->
                                                emitBeforeOrderProcessStateError(
                                                        DispatchEvent.DispatchFailure.Dismissed.INSTANCE
                                                )
                                }
                        }
        }

        override suspend fun fetchNormalDispatchOrder(): NormalDispatchOrder {
                // Returns the form's current value as a snapshot. It does not wait for pending
                // form updates.
                return currentStateFlow.value
        }

    private suspend fun fetchNormalEmptyCarTask(beforeData: NormalEmptyCarRepositoryImpl.NormalEmptyCarBeforeData) {
        // coroutineScope makes this call return only after every coroutine that searchEmptyCars
        // launches in the given scope has finished.
        coroutineScope {
            couponService.searchEmptyCars(
                this,
                beforeData,
                EmptyCarLoadingStateListener(this@NormalOrderRepositoryImpl),
            )
        }
    }

    private suspend fun getMeterFareRoute(
        start: LatLng,
        end: LatLng,
    ) {
        val result = runCatching {
            routeRepository.getNormalRoute(
                departureLatLng = start,
                destinationLatLng = end,
                withRouteOptions = false,
            ).await()
        }

        // On success the destination is cleared, the mode's default fare becomes the selection,
        // the route is saved with it (passed to copy by position), and the saved settings move to
        // the meter fare. Completed, a DispatchFailure value, then tells the page that a metered
        // route replaced the predetermined one.
        result.onSuccess { route ->
            val fareType = when (dispatchModeFlow.value) {
                is AppMode.NormalDispatchMode.Taxi,
                is AppMode.NormalDispatchMode.Limited,
                -> FareType.Normal

                is AppMode.NormalDispatchMode.RideShare,
                -> FareTypeSelection.Auto
            }
            locationProvider.setDestinationPlace(OrderType.NORMAL, NoPlace)
            routeRepository.updateFareTypeSelection(fareType)
            routeRepository.saveRouteData(route.copy(fareType))

            updateDispatchSettingsToMeterFare()
            beforeOrderEventFlow.emit(DispatchEvent.DispatchFailure.Completed.INSTANCE)
        }

        result.onFailure { error ->
            applyDispatchFareType()
            beforeOrderEventFlow.emit(DispatchEvent.DispatchFailure.GetMeterFareRouteFailed(error))
        }
    }

    suspend fun useTaxiDispatchMode() {
        setDispatchMode(AppMode.NormalDispatchMode.Taxi)
    }

    // Returns null when there is no order, no order number, no stored order or no dispatch time.
    internal suspend fun getPremiumSearchCountTime(): Long? {
        val order = orderRepository.fetchOrderHistories() ?: return null
        val orderNo = order.orderNo ?: return null
        val orderEntity = authSession.fetchOrder(orderNo) ?: return null
        val endTime = orderEntity.orderDispatchTime ?: return null
        val now = ZonedDateTime.now()
        // Whole seconds, rounded up, until ten seconds before the dispatch time
        val duration = Duration.between(now, endTime.minusSeconds(10))
        val seconds = duration.seconds.let {
            // Example: with the dispatch time 17.5 s ahead, the target is 7.5 s ahead; seconds 7
            // with nanos 500,000,000 rounds up to 8. With the dispatch time 10 s ahead or less,
            // the result is not positive and null is returned.
            if (duration.nano > 0) it + 1 else it
        }
        return when {
            seconds > 0 -> seconds
            else -> null
        }
    }

    override fun normalOrderDetailFlow(): Flow<NormalDispatchOrder> = currentStateFlow

    // The when has no else and is used as a value, so a new NormalOrderState2 subtype stops the
    // build until it is classed here.
    private val NormalOrderState2.isTerminalState: Boolean

        get() = when (this) {
            is NormalOrderState2.Completed -> true
            is NormalOrderState2.Cancelled -> true
            is NormalOrderState2.Failed -> true
            is NormalOrderState2.Expired -> true
            is NormalOrderState2.Finished -> true
            is NormalOrderState2.Searching -> false
            is NormalOrderState2.Pending -> false
            is NormalOrderState2.Dispatching -> false
        }

    // Exposes the same state that saveNormalOrder writes, typed as a plain Flow.
    val dispatchStateFlow: Flow<NormalOrderState>

        get() = dispatchState

    private fun isPaymentMethodAvailable(
        company: Company,
        paymentMethod: PaymentMethod,
    ): Boolean {
        // Cash is always accepted, and the card types and billing need the matching service id on
        // the company. The other private methods throw IllegalStateException naming the method's
        // class, so callers must filter them out first.
        return when (paymentMethod) {
            is PaymentMethod.Private.Cash -> true

            is PaymentMethod.Private.CreditCard -> {
                company.serviceIds.contains(TaxiServiceId.CREDIT_CARD)
            }

            is PaymentMethod.Private.CABCard -> {
                company.serviceIds.contains(TaxiServiceId.CAB_MOBILE)
            }

            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            -> error(
                "Unsupported payment method (${paymentMethod::class.java.simpleName}) is supplied."
            )

            is PaymentMethod.Business.Billing -> {
                company.serviceIds.contains(TaxiServiceId.BILLING)
            }
        }
    }
}
