package jp.soldario.userapp.data.repository

import analytics.AnalyticsTracker2
import api.CancelSearchingOrderApiRepository
import api.GetAreaInfoApiRepository
import carlist.CarSearchResult
import datasource.CompanyDbRepository
import datasource.LaunchSettingCompanyIdDbRepository
import datasource.LaunchSettingCompanySchemeOrderInfoDbRepository
import datasource.LaunchTaskStateDbRepository
import app.datasource.LegalServiceAreaDbRepository
import datasource.NormalDispatchSettingsDbRepository
import datasource.NormalDriveDataDbRepository
import app.datasource.SoldarioLaunchStateDbRepository
import app.datasource.UseCompanySettingDbRepository
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import domainservice.UserTrackingDomainService
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.hasCoordinate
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import order.SearchingOrderRepository
import app.booking.data.NormalOnOrderData
import ordersettings.NormalOrderSettings
import state.NormalOrderState
import place.PlaceRepository
import placemodel.PickupPlace
import placemodel.PointPlace
import rx.toV3
import servicearea.ServiceAreaState
import timber.log.Timber

class NormalOrderRepositoryImpl(
    private val scope: CoroutineScope,
    private val appConfigRepository: AppSettingsRepository,
    private val appState: AppState,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val karteEventRecorder: KarteEventRecorder,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentMethodRepository,
    private val normalDispatchSettingsDbRepository: NormalDispatchSettingsDbRepository,
    private val placeRepository: PlaceRepository,
    private val normalDriveDataDbRepository: NormalDriveDataDbRepository,
    private val normalEmptyCarRepository: NormalEmptyCarRepository,
    messageRepository: MessageRepository,
    private val placeCorrectorDomainService: PlaceCorrectorDomainService,
    private val orderDispatchRepository: OrderDispatchRepository,
    private val companyDbRepository: CompanyDbRepository,
    private val routeRepository: RouteRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val launchSettingCompanyIdDbRepository: LaunchSettingCompanyIdDbRepository,
    private val couponRepository: CouponRepository,
    private val soldarioLaunchStateDbRepository: SoldarioLaunchStateDbRepository,
    private val launchSettingCompanySchemeOrderInfoDbRepository: LaunchSettingCompanySchemeOrderInfoDbRepository,
    private val searchingOrderRepository: SearchingOrderRepository,
    private val cancelSearchingOrderApiRepository: CancelSearchingOrderApiRepository,
    private val wrappingCarRepository: WrappingCarRepository,
    private val userTrackingDomainService: UserTrackingDomainService,
    private val searchRadius: SearchRadius,
    private val defaultDispatchSettingsRepository: DefaultDispatchSettingsRepository,
    private val miveRiaRepository: MiveRiaRepository,
    private val getAreaInfoApiRepository: GetAreaInfoApiRepository,
    private val useCompanySettingDbRepository: UseCompanySettingDbRepository,
    launchTaskStateDbRepository: LaunchTaskStateDbRepository,
    private val serviceAreaDomainService: ServiceAreaDomainService,
) : NormalOrderRepository {

    companion object {}

    enum class EmptyCarLoadingState {
        Idle, PreLoading, PreExecuting, Executing;

        fun isIdle(): Boolean {
            return this == Idle
        }

        fun isPreLoading(): Boolean {
            return this == PreLoading
        }
    }

    private var startedJob: Job? = null
    private var retryingJob: Job? = null
    private var searchingJob: Job? = null

    private val mutex = Mutex()
    private val _orderState = MutableStateFlow<NormalOrderState>(NormalOrderState.Idle)
    private val orderState: StateFlow<NormalOrderState> = _orderState.asStateFlow()
    private val _dispatchMode = MutableStateFlow<AppMode.NormalDispatchMode>(AppMode.NormalDispatchMode.Taxi)
    private val dispatchMode: StateFlow<AppMode.NormalDispatchMode> = _dispatchMode.asStateFlow()
    private val _orderSettings = MutableStateFlow(NormalOrderSettings.initial())
    private val orderSettings = _orderSettings.asStateFlow()
    private val _emptyCarLoadingState = MutableStateFlow(EmptyCarLoadingState.Idle)
    private val emptyCarLoadingState: StateFlow<EmptyCarLoadingState> = _emptyCarLoadingState.asStateFlow()
    private val _serviceAreaState = MutableStateFlow(ServiceAreaState.initial())
    private val serviceAreaState = _serviceAreaState.asStateFlow()

    private val shouldObserveFlow: Flow<Boolean> = combine(
        userRepository.observeUser(),
        launchTaskStateDbRepository.observe(),
    ) { user, launchTaskState ->
        user.isLoggedIn && launchTaskState.isFinished
    }

    private val _searchEvent = MutableSharedFlow<Unit>()
    private val searchEvent: SharedFlow<Unit> = _searchEvent.asSharedFlow()

    private val orderConditions = combine(
        userRepository.observeUser(),
        searchTriggerFlow(),
        dispatchModeFlow(),
        orderSettingsFlow(),
        emptyCarFlow().filter { it.isPresent }.map { it.value },
        wrappingCarRepository.observeContents().toV3().asFlow().distinctUntilChanged(),
    ) { values ->
        values.toList()
    }.stateIn(scope, SharingStarted.Eagerly, null)

    private val onOrderData: Flow<NormalOnOrderData> = combineTransform(
        orderStateFlow(),
        orderRepository.observeOrder().map { it.value },
        messageRepository.observeMessage(),
        defaultDispatchSettingsRepository.observeSettings(),
    ) { state, order, message, dispatchSettings ->
        val connected = state as? NormalOrderState.Connected
        // Order data is produced only while the state is Connected or Waiting and an order exists;
        // in every other case nothing is emitted, so collectors keep the last value they saw.
        if (connected == null && state !is NormalOrderState.Waiting || order == null) {
            return@combineTransform
        }
        val address = order.pickupAddress
        val name = order.pickupName
        // An order in these states is expected to carry a pickup location; a missing one throws
        // here instead of building a place without coordinates.
        val location = checkNotNull(order.pickupLocation)
        val pickupLocation = PickupPlace(location, DisplayNames(name, name), address)
        // If correcting the pickup place fails, the uncorrected pickup is used, so a correction
        // error never blocks the order data.
        val departurePlace: DeparturePlace = placeCorrectorDomainService.correctDeparture(pickupLocation)
            .onErrorReturn { pickupLocation }
            .await()
        // A destination that fails correction becomes NoPlace, the same as an order with no
        // destination.
        val destinationPlace: DestinationPlace? = order.destination?.let { destination ->
            placeCorrectorDomainService.correctDestination(PointPlace(destination.location))
                .onErrorReturn { NoPlace }
                .await()
        }
        val orderNo = order.orderNo
        val hasUnreadMessage = message != null && !message.isRead
        val isPendingChange = order.isPendingChange
        val destination = destinationPlace ?: NoPlace
        val fareTypeSelection = order.fareTypeSelection
        val fareType = order.fareType
        val routeId = order.routeId
        val paymentMethod = orderRepository.paymentMethod(order)
        val dispatchDetail = dispatchDetail(order, dispatchSettings)
        val carDetail = carDetail(order.car)
        val companyId = order.companyId.value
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
                companyId,
            )
        )
    }

    init {
        // A failed car search always returns the order state to Idle, whatever dispatch state was
        // current.
        orderRepository.observeOrder()
            .filter { it.isPresent }
            .filter { it.value?.orderStatus == OrderStatus.SEARCH_CAR_FAILED }
            .map { NormalOrderState.Idle }
            .onEach { state -> _orderState.update { state } }
            .launchIn(scope)

        // Starts or stops the dispatch jobs for the current order state.
        combineTransform(shouldObserveFlow, orderStateFlow(), isSearchingFlow()) { shouldObserve, state, isSearching ->
            if (shouldObserve) {
                emit(state to isSearching)
            }
        }
            .distinctUntilChanged()
            .onEach { (state, isSearching) ->
                when (state) {
                    is NormalOrderState.Dispatching.Started -> startDispatch(scope)
                    is NormalOrderState.Dispatching.Retrying -> retryDispatch(scope)
                    is NormalOrderState.Dispatching.Stopped -> stopDispatch()
                    else -> Unit
                }
                // Any state other than Searching cancels the running dispatch jobs, after the
                // start, retry or stop action for that state has already run.
                if (state is NormalOrderState.Dispatching.Searching) {
                    searchDispatch(scope, isSearching)
                } else {
                    cancelDispatchJobs()
                }
            }
            .launchIn(scope)

        val type = OrderType.NORMAL
        // The order settings are rebuilt from the latest value of all eight sources whenever any
        // one of them changes.
        combine(
            placeRepository.departurePlace(type).toV3().asFlow(),
            placeRepository.destinationPlace(type).toV3().asFlow(),
            placeRepository.currentLocation().asFlow(),
            serviceAreaDomainService.serviceArea(type).asFlow(),
            appConfigRepository.observeConfig(),
            wrappingCarRepository.selectedContentId().toV3().asFlow(),
            wrappingCarRepository.selectedWrappingCar().toV3().asFlow(),
            normalDispatchSettingsDbRepository.observe(),
        ) { values ->
            toOrderSettings(values)
        }
            .onEach { settings -> _orderSettings.update { settings } }
            .launchIn(scope)

        // The search trigger value is ignored; it is here only so that a new trigger repeats the
        // route search for the same places.
        combineTransform(
            shouldObserveFlow,
            placeRepository.departurePlace(type).toV3().asFlow(),
            placeRepository.destinationPlace(type).toV3().asFlow(),
            searchTriggerFlow(),
        ) { shouldObserve, departurePlace, destinationPlace, _ ->
            if (shouldObserve) {
                emit(departurePlace to destinationPlace)
            }
        }
            .distinctUntilChanged()
            .onEach { (departurePlace, destinationPlace) ->
                searchRoute(departurePlace, if (destinationPlace.hasCoordinate()) destinationPlace else null, false)
            }
            .launchIn(scope)

        // The limited car count is worked out only for Limited mode, when cars were found and a
        // wrapping car is selected; other combinations emit nothing.
        combineTransform(
            emptyCarFlow().filter { it.isPresent }.map { it.value },
            dispatchModeFlow(),
            wrappingCarRepository.selectedWrappingCar().toV3().asFlow(),
        ) { result, mode, wrappingCar ->
            if (result !is CarSearchResult.Found || mode != AppMode.NormalDispatchMode.Limited || !wrappingCar.isPresent) {
                return@combineTransform
            }
            val count = countMatchingCars(result.cars, wrappingCar.value)
            emit(count to wrappingCar.value)
        }
            .distinctUntilChanged()
            .onEach { (count, wrappingCar) -> onMiveRiaCount(count, wrappingCar) }
            .launchIn(scope)

        // Each dispatch mode value, including the initial Taxi, clears the empty car results so
        // cars found for another mode are not shown.
        dispatchMode
            .onEach { normalEmptyCarRepository.clear() }
            .launchIn(scope)

        // The selected content id is not read; it is here so that a new selection starts a fresh
        // empty car search.
        combineTransform(
            shouldObserveFlow,
            orderStateFlow(),
            dispatchMode,
            orderSettings,
            wrappingCarRepository.selectedContentId().toV3().asFlow(),
        ) { shouldObserve, state, mode, settings, _ ->
            val departurePlace = settings.departurePlace
            val canUpdate = shouldUpdate(state)
            // The empty car search needs a departure place with coordinates and a state that
            // shouldUpdate allows; if either is missing, no search runs.
            if (!shouldObserve || departurePlace == null || !departurePlace.hasCoordinate() || !canUpdate) {
                return@combineTransform
            }
            val location = departurePlace.location
            val radius = searchRadius.radius()
            emit(
                NormalEmptyCarRepositoryImpl.SearchParams(
                    location,
                    radius,
                    mode,
                    settings.fareSettings,
                    settings.wrappingCar,
                )
            )
        }
            .distinctUntilChanged()
            .onEach { params -> searchEmptyCars(params) }
            .launchIn(scope)

        // The callback fires only when the departure place really changes, and never for a missing
        // place.
        combineTransform(shouldObserveFlow, orderSettings) { shouldObserve, settings ->
            if (shouldObserve) {
                settings.departurePlace?.let { emit(it) }
            }
        }
            .distinctUntilChanged()
            .onEach { departurePlace -> onDeparturePlaceChanged(departurePlace) }
            .launchIn(scope)

        combineTransform(
            shouldObserveFlow,
            dispatchMode,
            orderSettings,
            orderStateFlow(),
        ) { shouldObserve, mode, settings, state ->
            if (shouldObserve && shouldUpdate(state)) {
                // The fare type selection is read from the fare settings of the current dispatch
                // mode.
                val selection = when (mode) {
                    AppMode.NormalDispatchMode.RideShare -> settings.fareSettings.rideShare.fareTypeSelection
                    AppMode.NormalDispatchMode.Taxi -> settings.fareSettings.taxi.fareTypeSelection
                    AppMode.NormalDispatchMode.Limited -> settings.fareSettings.limited.fareTypeSelection
                }
                emit(selection)
            }
        }
            .distinctUntilChanged()
            .onEach { selection ->
                val routeData = routeRepository.routeData()
                // A fixed fare type is applied only when a route offers it or no route is known yet.
                val isAvailable = when (selection) {
                    FareTypeSelection.Auto -> true
                    FareType.Normal, FareType.Predetermined ->
                        routeData.isEmpty() || routeData.any { it.fareType == selection }
                }
                if (isAvailable) {
                    routeRepository.setFareTypeSelection(selection)
                    routeRepository.setRouteData(routeData.copy(fareType = selection))
                }
            }
            .launchIn(scope)

        // Drive data is used only while cars are Driving; if any car is requesting a substitute,
        // the order is fetched again.
        combineTransform(shouldObserveFlow, normalDriveDataDbRepository.observe()) { shouldObserve, result ->
            if (shouldObserve && result is CarSearchResult.Driving) {
                emit(result)
            }
        }
            .onEach { result ->
                if (result.cars.any { it.carStatus == CarStatus.REQUESTING_SUBSTITUTE }) {
                    // A failed fetch is only logged, so the collector keeps running for later
                    // drive data.
                    runCatching {
                        orderRepository.fetchOrder()
                    }.onFailure { Timber.d(it) }
                }
            }
            .launchIn(scope)

        combineTransform(shouldObserveFlow, orderRepository.observeOrder()) { shouldObserve, order ->
            if (shouldObserve) {
                order.value?.let { emit(it) }
            }
        }
            .distinctUntilChanged()
            .onEach { order ->
                if (order.orderStatus == OrderStatus.INCOMPLETE && order.car.carStatus != CarStatus.DELIVERY_UNDETERMINED) {
                    // A car limited to normal fare can never keep a predetermined fare, so the
                    // route falls back to normal; any other car takes its own fare type and keeps
                    // only normal-fare routes plus the route the order was placed on.
                    val routeData = routeRepository.routeData()
                    if (order.car.isNormalFareOnly == true) {
                        if (routeData.fareType == FareType.Predetermined) {
                            routeRepository.setRouteData(routeData.copy(fareType = FareType.Normal))
                        }
                    } else {
                        val fareType = order.car.fareType
                        val routeInfoList = routeData.routeInfoList.filter {
                            it.fareType == FareType.Normal || it.routeId == order.routeId
                        }
                        routeRepository.setRouteData(routeData.copy(fareType, routeInfoList))
                    }
                }
                // A failed search frees the content id the limited car held; an incomplete order
                // records the content ids from its search condition, or an empty list when it has
                // none.
                when (order.orderStatus) {
                    OrderStatus.SEARCH_CAR_FAILED -> {
                        val contentId = miveRiaRepository.contentIdOf(order)
                        if (contentId != null) {
                            wrappingCarRepository.release(contentId)
                        }
                    }
                    OrderStatus.INCOMPLETE -> {
                        miveRiaRepository.setContentIds(order.searchCondition?.contentIds ?: emptyList())
                    }
                    else -> Unit
                }
            }
            .launchIn(scope)
    }
}
