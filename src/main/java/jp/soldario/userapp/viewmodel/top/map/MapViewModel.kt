/*
 * Turns order, place and camera events into the state the map screen draws and the camera commands
 * it follows. The inputs are the current view state (a normal or a reservation order), the
 * reservation token choice, the Google Map ready signal and the camera callbacks from the view.
 * onCameraIdle and onCameraMove store each position per order type and push it into per-type
 * processors. Those processors feed the suggestion lookups, the departure pin, and the chain in
 * init that snaps the idle target to a nearby favourite or suggested place and reverse-geocodes it
 * into the place repository. Camera commands go the other way, through postMovement into
 * cameraMovement. Many streams are combined with googleMapReadySubject, so they emit nothing until
 * onMapCreated has run.
 */
package jp.soldario.userapp.viewmodel.top.map

import app.model.status.TextSource as MapStyle
import base.BaseViewModel
import app.rx.ChangeOperators
import app.rx.Change
import rx.toV3
import jp.soldario.userapp.domain.service.ConnectivityDomainService
import pininfo.DeparturePinInfoDomainService
import repository.DeparturePlaceRepository
import jp.soldario.userapp.domain.service.LocationDomainService
import jp.soldario.userapp.domain.service.RestrictedAreaDomainService
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import app.search.PlaceSelection
import app.core.PerformanceTimer
import app.binding.adapter.toLatLng
import android.content.Context
import android.location.Location
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.autoDispose
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.booking.PlaceState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import jp.soldario.userapp.data.repository.DestinationPlaceRepository
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.EmptyCarLoadingState
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.data.repository.RouteRepository2 as ReserveRouteDataRepository
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.LandmarkId
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.place.SuggestedPlace
import jp.soldario.userapp.domain.model.place.findNearest
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.model.place.isUnset
import jp.soldario.userapp.domain.model.place.isWithinUnitRange
import jp.soldario.userapp.domain.model.ui.map.DeparturePinUpDownState
import jp.soldario.userapp.model.repository.drive.DriveRepository
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.ViewStates
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.place.toDeparturePlace
import jp.soldario.userapp.model.datastore.local.config.RouteData
import app.map.pin.MapPin
import app.drivedata.DriveCarState
import app.booking.CarMarkerKt
import org.threeten.bp.Duration
import kotlinx.coroutines.flow.filterNotNull
import jp.soldario.userapp.util.extentions.Quadruple
import jp.soldario.userapp.util.extentions.withLatestFrom as combineWithLatest
import jp.soldario.userapp.util.extentions.TOKYO
import jp.soldario.userapp.util.extentions.isWithinUnitDistance
import kotlinx.coroutines.flow.update
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.toOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle
import usecase.MapViewFragmentUseCase
import places.CoordinatePlace
import jp.soldario.userapp.domain.model.place.NamedPlace
import places.HasCoordinate
import places.SuggestedPlaces
import app.map.state.CameraAction
import app.map.state.CameraUpdateRequest
import app.map.state.MapData
import app.map.state.RoutePolyline
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import androidx.lifecycle.Observer
import choice.Choice
import jp.soldario.userapp.domain.model.place.isWithinRange
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.asFlow
import app.map.state.PinAnimations
import jp.soldario.userapp.domain.model.place.CompositeFavoritePlace
import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.view.top.onorder.DeparturePin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import mapmodel.SpotState

/**
 * The opt-in covers flatMapLatest in displayDeparturePinInfo and updateWrappingCircle. Constructor
 * parameters without val are read only by property initializers and by init, and are not kept as
 * fields.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MapViewModel(
    private val useCase: MapViewFragmentUseCase,
    private val context: Context,
    private val appState: AppState,
    private val reverseGeoRepository: LocationRepository,
    private val searchRadius: SearchRadius,
    private val serviceAreaDomainService: ServiceAreaDomainService,
    private val departurePinInfoDomainService: DeparturePinInfoDomainService,
    private val reserveOrderRepository: SessionRepository,
    private val normalOrderRepository: NormalOrderRepository2,
    private val restrictedAreaDomainService: RestrictedAreaDomainService,
    private val userTrackingDomainService: DeparturePlaceRepository,
    private val driveRepository: DriveRepository,
    private val placeRepository: PlaceSelection,
    private val userRepository: UserRepository,
    private val wrappingCarRepository: WrappingCarRepository,
    locationDomainService: LocationDomainService,
    connectivityDomainService: ConnectivityDomainService,
    routeRepository: RouteRepository,
    reserveRouteDataRepository: ReserveRouteDataRepository,
    reservePlaceRepository: DestinationPlaceRepository,
) : BaseViewModel() {

    /**
     * Coordinate of the latest normal departure selection. Reverse-geocode results are written to
     * the repository only while they still match it. onCameraMove clears it, so a result that
     * arrives after the user has moved the map is not stored.
     */
    private var lastLatLng: LatLng? = null
    /**
     * The reservation counterpart of lastLatLng, checked in selectReserveDeparturePlace before a
     * geocoded departure is stored.
     */
    private var lastCameraTarget: LatLng? = null
    /**
     * The task submitted for the last normal departure selection. A new selection cancels it
     * before submitting the next one. The task only launches a coroutine on viewModelScope, so
     * cancelling it has no effect on a coroutine that is already running.
     */
    var fetchDepartureFuture: Future<*>? = null

    /**
     * Started eagerly, so its value can be read at once. It holds Option.None until the first
     * order arrives. departurePlaceObservables reads this value a single time, while it is being
     * built.
     */
    private val locationOptionState: StateFlow<Option<OrderModel>> =
        useCase.observeOrders().stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)
    /**
     * Written only by the connectivity and GPS combine in init. Both flags are false until that
     * combine first emits.
     */
    private val connectionState = MutableStateFlow(ConnectionState())
    private val connectionStateFlow: StateFlow<ConnectionState> = connectionState.asStateFlow()

    /**
     * Single-thread executor, so submissions from selectDeparturePlace run one after another in
     * the order they were made.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Per-order-type map settings: the saved camera position and the route, near-route and
     * drive-data flags. Every access synchronizes on this map, because onCameraIdle writes to it
     * from the view's callbacks while the view-state chain in init reads and updates it.
     */
    private val zoomByType = mutableMapOf(
        OrderType.NORMAL to MapData.ofOrderType(OrderType.NORMAL),
        OrderType.RESERVATION to MapData.ofOrderType(OrderType.RESERVATION),
    )
    /**
     * Order type of the latest view state, set by the first chain in init. It is null before that
     * chain emits, so every reader falls back to NORMAL.
     */
    private val selectedOrderType = AtomicReference<OrderType>()

    /**
     * Receives camera commands from postMovement. As a PublishProcessor it delivers only to
     * current subscribers, so a command posted while cameraMovement is not observed is not
     * delivered later.
     */
    private val cameraMoveSubject = PublishProcessor.create<CameraAction>()
    private val mapVisibleSubject = BehaviorProcessor.createDefault(true)
    /**
     * Whether drive data for an active order is shown. While it is true, the filter in init stops
     * empty-car markers from reaching the map.
     */
    private val showDriveDataSubject = BehaviorSubject.createDefault(true)
    /**
     * The view state paired with whether its route polyline should show. It drives routeFlowable,
     * which chooses the reservation or the normal route source from the view state's order type.
     */
    private val cameraStateSubject = BehaviorSubject.createDefault(ShouldShowRoutePolyLine())
    /**
     * Emits when onMapCreated runs. As a BehaviorSubject it replays that emission to later
     * subscribers, so streams combined with it start once the map exists and stay started.
     */
    private val googleMapReadySubject = BehaviorSubject.create<Unit>()
    /**
     * The last settled camera position per order type. A BehaviorProcessor is used so new
     * subscribers, and the .value reads in init, see the latest idle position.
     */
    private val idleCameraProcessors = mapOf(
        OrderType.NORMAL to BehaviorProcessor.create<CameraPosition>(),
        OrderType.RESERVATION to BehaviorProcessor.create<CameraPosition>(),
    )
    /**
     * Camera positions per order type from both moves and idles. Only subscribers present at the
     * time receive each one.
     */
    private val movingCameraProcessors = mapOf(
        OrderType.NORMAL to PublishProcessor.create<CameraPosition>(),
        OrderType.RESERVATION to PublishProcessor.create<CameraPosition>(),
    )

    /**
     * Favourite places to draw. In a normal view they are always observed. In a reservation view
     * they are observed only before the order and when the token choice is SecondChoice, and are
     * an empty list otherwise. switchMap drops the old favourites stream whenever the view state
     * or the token changes.
     */
    private val favoritePlacesFlowable = Flowables.combineLatest(
        appState.observeCurrentViewState().distinctUntilChanged(),
        reserveOrderRepository.tokenFlow().asFlowable(),
        googleMapReadySubject.toFlowable(BackpressureStrategy.LATEST),
    )
        .observeOn(AndroidSchedulers.mainThread())
        .map { it.first to it.second }
        .switchMap { (viewState, reserveState) ->
            when (viewState) {
                is OrderStatus2.Normal -> useCase.observeFavoritePlaces().asFlowable()
                is OrderStatus2.Reserve -> if (viewState.orderState != OrderState.BEFORE) {
                    // The reservation has moved past BEFORE, so no favourites are offered.
                    Flowable.just(emptyList())
                } else {
                    when (reserveState) {
                        is Choice.SecondChoice -> useCase.observeFavoritePlaces().asFlowable()
                        is Choice.FirstChoice, is Choice.ThirdChoice -> Flowable.just(emptyList())
                    }
                }
            }
        }

    /**
     * Suggested places around the idle camera target for the current order type. suggestedPlacesAt
     * resolves each new target, and returns an empty set when no suggestion is needed or the
     * lookup fails. concatMapSingle runs the lookups one at a time in camera order. The final
     * distinctUntilChanged drops results equal to the previous one.
     */
    private val suggestedPlacesFlowable = Flowables.combineLatest(
        appState.observeCurrentViewState(),
        reserveOrderRepository.tokenFlow().asFlowable(),
        googleMapReadySubject.toFlowable(BackpressureStrategy.LATEST),
    )
        .map { it.first to it.second }
        .switchMap { (viewState, reserveState) ->
            placeRepository.destinationStreamFor(viewState.orderType)
                .toFlowable(BackpressureStrategy.LATEST)
                .map { destination -> ViewStateAndDestination(viewState, destination, reserveState) }
        }
        .switchMap { viewStateAndDestination ->
            when (viewStateAndDestination.viewState) {
                is OrderStatus2.Normal -> idleCameraProcessors.getValue(OrderType.NORMAL)
                    .map { it.target }
                    .distinctUntilChanged()
                    .concatMapSingle { target -> suggestedPlacesAt(viewStateAndDestination, target) }

                is OrderStatus2.Reserve -> when (viewStateAndDestination.reserveState) {
                    is Choice.SecondChoice -> idleCameraProcessors.getValue(OrderType.RESERVATION)
                        .map { it.target }
                        .distinctUntilChanged()
                        .concatMapSingle { target -> suggestedPlacesAt(viewStateAndDestination, target) }

                    is Choice.FirstChoice, is Choice.ThirdChoice -> Flowable.just(SuggestedPlaces(emptyList()))
                }
            }
        }
        .distinctUntilChanged()

    /**
     * Starts with Unit, so the idle-target combine in init can emit as soon as a target exists.
     * Each onIdleRequested call re-emits the last target, which runs departure resolution again
     * for the same spot.
     */
    private val idleRequestProcessor = BehaviorProcessor.createDefault(Unit)

    /**
     * Departure place per order type, held back until the map is ready. For NORMAL the stream
     * first emits the departure derived from the current order, taken from locationOptionState
     * when this map is built. Only Some values pass the filter and are unwrapped.
     */
    private val departurePlaceObservables = mapOf(
        OrderType.NORMAL to Observables.combineLatest(
            placeRepository.departureStreamFor(OrderType.NORMAL)
                .map { it.toOption() }
                .startWithItem(locationOptionState.value.map(DepartureFromOrderMapper))
                .filter { it.isSome() }
                .map { it.unwrap() },
            googleMapReadySubject,
        ).map { it.first },
        OrderType.RESERVATION to Observables.combineLatest(
            placeRepository.departureStreamFor(OrderType.RESERVATION),
            googleMapReadySubject,
        ).map { it.first },
    )

    /**
     * Destination per order type, also gated on map readiness. The reservation side comes from the
     * reservation destination repository, not from the place selection.
     */
    private val destinationPlaceObservables = mapOf(
        OrderType.NORMAL to Observables.combineLatest(
            placeRepository.destinationStreamFor(OrderType.NORMAL),
            googleMapReadySubject,
        ).map { it.first },
        OrderType.RESERVATION to Observables.combineLatest(
            reservePlaceRepository.destinationStateFlow().asObservable(),
            googleMapReadySubject,
        ).map { it.first },
    )

    /**
     * The last size from onSizeChanged, used when fitting route bounds. It is null until
     * onSizeChanged first runs.
     */
    private val mapSize = AtomicReference<Size>()
    /**
     * Serialized, so onSizeChanged can be called from any thread. Passed to the tool-buttons view
     * model.
     */
    private val mapSizeSubject = PublishProcessor.create<Size>().toSerialized()
    /**
     * Centre of the wrapping-car circle as computed by updateWrappingCircle. It is the normal
     * departure coordinate in Limited dispatch mode and none in every other case.
     */
    private val wrappingCircleProcessor = BehaviorProcessor.create<Option<Any>>()
    /**
     * Consecutive previous/current pairs of the circle value. The stable-circle chain in init
     * fills it, and it is exposed as wrappingCircleChange.
     */
    private val wrappingCircleChangeProcessor = BehaviorProcessor.create<Change<Option<Any>>>().toSerialized()
    private val wrappingCircleAnimating = BehaviorProcessor.createDefault(WrappingCarAnimationState.STOPPED)
    /**
     * Set by onCameraIdle and onCameraMove. The wrapping circle is shown only while this is IDLE
     * and no wrapping-car animation is running.
     */
    private val cameraIdleState = MutableStateFlow(MapCameraState.IDLE)
    private val cameraIdleFlow = cameraIdleState.asStateFlow()
    /**
     * Emits whenever cameraMovement gains a subscriber. In init it triggers a recentre on the
     * departure each time the map is observed again.
     */
    private val onResumeSubject = PublishSubject.create<Unit>()
    /**
     * The current route polyline, or none. routeFlowable writes it from the computation scheduler,
     * which is why it is serialized.
     */
    private val routePolylineProcessor = BehaviorProcessor.createDefault<Option<RoutePolyline>>(none()).toSerialized()

    /**
     * Child view model that owns the departure and destination markers. It receives this view
     * model and the map-ready signal as a Boolean stream.
     */
    private val markerViewModel = MapMarkerViewModel(
        this,
        appState,
        locationOptionState,
        placeRepository,
        reserveOrderRepository,
        googleMapReadySubject.map { true }.toFlowable(BackpressureStrategy.LATEST),
    )
    /**
     * Child view model for the map buttons and gestures. Its own camera movements are merged into
     * cameraMovement.
     */
    private val toolButtonsViewModel = MapToolButtonsViewModel(
        this,
        appState,
        placeRepository,
        routeRepository,
        userRepository,
        mapSizeSubject,
        locationOptionState,
        useCase.observeNormalOrder(),
        useCase.observeReserveDriveData(),
        reserveOrderRepository,
        reserveRouteDataRepository,
    )

    /**
     * Every camera command for the fragment, from this view model and from the tool buttons.
     * toLiveData subscribes each time the LiveData becomes active, so every re-activation also
     * fires onResumeSubject.
     */
    val cameraMovement: LiveData<CameraAction> = Flowable.merge(cameraMoveSubject, toolButtonsViewModel.cameraMovements())
        .doOnSubscribe { onResumeSubject.onNext(Unit) }
        .toLiveData()
    /**
     * Posted true by onMapInitialAnimComplete and false by onCleared.
     */
    val mapReady = MutableLiveData<Boolean>()
    /**
     * Empty-car markers, paired with whether the order type changed since the previous list.
     */
    val markerListUpdate = MutableLiveData<Pair<List<Any>, Boolean>>()
    /**
     * Held back until the map is ready. distinctUntilChanged stops an equal polyline from being
     * posted again.
     */
    val routePolyline: LiveData<Option<RoutePolyline>> = Flowables.combineLatest(
        routePolylineProcessor,
        googleMapReadySubject.toFlowable(BackpressureStrategy.LATEST),
    ).map { it.first }.toLiveData().distinctUntilChanged()
    val mapStyle = MutableLiveData<MapStyle>()
    /**
     * The current view state, posted only after the map is ready.
     */
    val activeViewStateData = MutableLiveData<OrderStatus2>()
    val wrappingCircleChange = wrappingCircleChangeProcessor.toLiveData().distinctUntilChanged()
    val favoritePlaces = favoritePlacesFlowable.toLiveData()
    /**
     * Each camera position of the current order type, paired with whether suggestions apply to the
     * current state. The inner stream is rebuilt whenever the view state, the token or the
     * destination changes, and needsSuggestion is computed once for each rebuild.
     */
    val movingCameraPosition = Flowables.combineLatest(
        appState.observeCurrentViewState().distinctUntilChanged(),
        reserveOrderRepository.tokenFlow().asFlowable(),
    )
        .switchMap { (viewState, reserveState) ->
            placeRepository.destinationStreamFor(viewState.orderType)
                .toFlowable(BackpressureStrategy.LATEST)
                .map { destination -> ViewStateAndDestination(viewState, destination, reserveState) }
        }
        .switchMap { viewStateAndDestination ->
            val needsSuggestion = viewStateAndDestination.needsSuggestion()
            movingCameraProcessors.getValue(viewStateAndDestination.viewState.orderType)
                .map { position -> position to needsSuggestion }
                .distinctUntilChanged()
        }
        .toLiveData()
    val suggestedPlaces = suggestedPlacesFlowable.toLiveData()
    /**
     * Built from the same sources as movingCameraPosition, but emits only the suggestion flag. The
     * flag is fixed for each inner stream, so distinctUntilChanged leaves one emission per state,
     * at its first camera position.
     */
    val showsSuggestionOnMove = Flowables.combineLatest(
        appState.observeCurrentViewState().distinctUntilChanged(),
        reserveOrderRepository.tokenFlow().asFlowable(),
    )
        .switchMap { (viewState, reserveState) ->
            placeRepository.destinationStreamFor(viewState.orderType)
                .toFlowable(BackpressureStrategy.LATEST)
                .map { destination -> ViewStateAndDestination(viewState, destination, reserveState) }
        }
        .switchMap { viewStateAndDestination ->
            val needsSuggestion = viewStateAndDestination.needsSuggestion()
            movingCameraProcessors.getValue(viewStateAndDestination.viewState.orderType)
                .map { needsSuggestion }
                .distinctUntilChanged()
        }
        .toLiveData()
    /**
     * Inputs for the departure pin: view state, token, departure and destination for the current
     * order type. They are re-emitted each time the idle target moves to a new spot. The inner
     * combine waits until the order type has an idle position. The outer distinctUntilChanged
     * keeps a repeated state pair from rebuilding it.
     */
    val departurePinData = Flowables.combineLatest(
        appState.observeCurrentViewState(),
        reserveOrderRepository.tokenFlow().asFlowable(),
        googleMapReadySubject.toFlowable(BackpressureStrategy.LATEST),
    )
        .map { it.first to it.second }
        .distinctUntilChanged()
        .switchMap { (viewState, reserveState) ->
            Flowables.combineLatest(
                departurePlaceObservables.getValue(viewState.orderType).toFlowable(BackpressureStrategy.LATEST),
                destinationPlaceObservables.getValue(viewState.orderType).toFlowable(BackpressureStrategy.LATEST),
                idleCameraProcessors.getValue(viewState.orderType).map { it.target }.distinctUntilChanged(),
            ).map { (departure, destination, _) -> Quadruple(viewState, reserveState, departure, destination) }
        }
        .toLiveData()
    val mapClickEvent = MutableLiveData<Any>()
    /**
     * Shared restricted-area data, emitted once the map is ready.
     */
    val restrictedAreas = Flowables.combineLatest(
        restrictedAreaDomainService.getSharedRestrictedAreaData(),
        googleMapReadySubject.toFlowable(BackpressureStrategy.LATEST),
    ).map { (data, _) -> data }.toLiveData()
    val restrictedAreaState = restrictedAreaDomainService.restrictedAreaVisibilityUpdates()
    /**
     * True while the current view state is a reservation.
     */
    val orderTypeData = appState.observeCurrentViewState()
        .map { it.orderType }
        .distinctUntilChanged()
        .map { orderType -> orderType == OrderType.RESERVATION }
        .toLiveData()
    /**
     * Departure pin info for the current order type once the map is ready. flatMapLatest cancels
     * the previous type's stream when the type changes.
     */
    val displayDeparturePinInfo = combine(appState.getOrderTypeState(), googleMapReadySubject.asFlow()) { orderType, _ ->
        orderType
    }
        .distinctUntilChanged()
        .flatMapLatest { orderType -> departurePinInfoDomainService.departurePinInfo(orderType) }
        .distinctUntilChanged()
        .asLiveData()
    /**
     * True only for a reservation view whose token choice is SecondChoice. This is the same case
     * in which favourites and suggestions are offered for reservations.
     */
    val isReserveMode = Flowables.combineLatest(
        appState.observeCurrentViewState().distinctUntilChanged(),
        reserveOrderRepository.tokenFlow().asFlowable(),
    )
        .map { (viewState, reserveState) -> viewState is OrderStatus2.Reserve && reserveState is Choice.SecondChoice }
        .distinctUntilChanged()
        .toLiveData()
    val toolButtons = toolButtonsViewModel.toolButtons.asLiveData()
    val mapGestureEnabled = toolButtonsViewModel.mapGestureEnabled().toLiveData()
    /**
     * Posted true by the initial-location chain in init, once a starting location has been
     * resolved.
     */
    private val locationLoaded = MutableLiveData<Boolean>()
    private val _currentLocation = MutableLiveData<Location>()
    val currentLocation: LiveData<Location> = _currentLocation
    /**
     * Follows locationLoaded, with null and false both giving false. postValue is used, so the
     * value is delivered on the main thread afterwards.
     */
    val mapAnimationTrigger: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val checkResult = {
            postValue(locationLoaded.value == true)
        }
        addSource(locationLoaded) { checkResult() }
    }
    val serviceAreaState: LiveData<PlaceState> = serviceAreaDomainService.observeServiceArea(OrderType.NORMAL)
        .map { it }
        .toLiveData()

    val departureMarker: LiveData<Option<MapPin>>
        get() = markerViewModel.departureLiveData

    val destinationMarker: LiveData<Option<MapPin>>
        get() = markerViewModel.destinationLiveData

    // Read by MapViewFragment: the current order type's pin animations, the map and
    // location readiness, the centre pin (shown before an order), touch blocked while the wrapping-car circle
    // animates, and the events the fragment observes (spot, recentre, favourite toggle), posted by no one yet.
    val departurePinAnimations: LiveData<PinAnimations> = appState.getOrderTypeState().map { PinAnimations.forOrderType(it) }.asLiveData()
    /**
     * combine waits for a value from both LiveData sources, so this emits only after the map has
     * been reported ready and the location check has run.
     */
    val mapReadyState: Flow<MapReadyState> = combine(mapReady.asFlow(), mapAnimationTrigger.asFlow()) { map, location -> MapReadyState(map, location) }
    /**
     * The centre pin image appears only before an order. Its resource depends on the order type,
     * and NoImage is used after the order has started.
     */
    val pinImage: LiveData<ImageSource> = appState.observeCurrentViewState().map { viewState ->
        if (viewState.orderState == OrderState.BEFORE) ImageSource.Res(if (viewState.orderType == OrderType.NORMAL) DeparturePin.Normal.iconResId else DeparturePin.Reserve.iconResId) else ImageSource.NoImage
    }.toLiveData()
    /**
     * True while a wrapping-car animation runs, so the view can ignore touches during it.
     */
    val preventTouchEvent: LiveData<Boolean> = wrappingCircleAnimating.map { it == WrappingCarAnimationState.ANIMATING }.toLiveData()
    val spotChange = MutableLiveData<Change<SpotState>>()
    val spotBalloonEnabled = MutableLiveData<Boolean>()
    val recenterEvent = MutableLiveData<Boolean>()
    val favoriteToggle = MutableLiveData<Pair<FavoritePlace, Boolean>>()
    /**
     * Cleared by runInitialAction and never set back to true, so the initial action runs at most
     * once for each view model.
     */
    private var initialActionPending = true

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun onSpotBalloonResult(shown: Boolean) {
        spotBalloonEnabled.value = shown
    }

    fun isInitialActionPending() = initialActionPending

    /**
     * Once the map and the location are ready: the empty-car pre-load, run once.
     */
    fun runInitialAction() {
        // Cleared before the pre-load, so a caller that checks isInitialActionPending again does
        // not start it twice.
        initialActionPending = false
        preloadEmptyCar()
    }

    /**
     * The normal departure at this point, when within the timeout it resolves to a favourite or suggested place.
     */
    suspend fun checkPickup(latitude: Double, longitude: Double, timeoutMills: Long): Option<DeparturePlace> =
        withTimeoutOrNull(timeoutMills) {
            // Waits for the first normal departure that is a composite favourite or composite
            // suggested place within unit range of the point. If none appears within timeoutMills,
            // withTimeoutOrNull gives null, which toOption turns into None. For example, if after
            // 500 ms the departure is still a plain coordinate place, the result is None.
            placeRepository.departureStreamFor(OrderType.NORMAL).asFlow().first {
                (it is CompositeFavoritePlace || it is CompositeSuggestedPlace) && it.isWithinUnitRange(LatLng(latitude, longitude))
            }
        }.toOption()

    /**
     * Wires the background chains. The Rx chains are tied to this view model by autoDispose, and
     * the Flow chains are launched in viewModelScope.
     */
    init {
        // On each change of view state or token, restores the saved camera position and flags for
        // the order type. For reservations it then recomputes the route and drive-data flags from
        // the token and the order state, and writes them back to zoomByType.
        Flowables.combineLatest(
            appState.observeCurrentViewState().distinctUntilChanged(),
            reserveOrderRepository.tokenFlow().asFlowable(),
        )
            .doOnNext { (viewState, reserveState) ->
                selectedOrderType.set(viewState.orderType)
                Unit to reserveState
            }
            .map { (viewState, reserveState) ->
                val mapData = synchronized(zoomByType) {
                    // Read under the lock, because onCameraIdle writes the map from the view's
                    // callbacks. A missing entry becomes None and is filtered out below.
                    zoomByType[viewState.orderType]
                }
                Triple(viewState, mapData.toOption(), reserveState)
            }
            .filter { it.second.isSome() }
            .map { (viewState, mapData, reserveState) -> Triple(viewState, mapData.unwrap(), reserveState) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (viewState, mapData, _) ->
                if (mapData.cameraPosition != null) {
                    // Jumps without animation to the position saved for this order type, so
                    // switching order types returns to where that map was left. Nothing moves
                    // while no position is saved.
                    postMovement(CameraAction.Move(CameraUpdateRequest.ByCameraPosition(mapData.cameraPosition)))
                }
                mapVisibleSubject.onNext(mapData.shouldShowNearRoute)
                cameraStateSubject.onNext(ShouldShowRoutePolyLine(viewState, mapData.shouldShowRoutePolyLine))
                showDriveDataSubject.onNext(mapData.shouldShowDriveData)
            }
            .observeOn(Schedulers.computation())
            .map { (viewState, _, reserveState) -> viewState to reserveState }
            .filter { (viewState, _) -> viewState.orderType == OrderType.RESERVATION }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (viewState, reserveState) ->
                val shouldShowRoute = when (reserveState) {
                    is Choice.SecondChoice -> false
                    is Choice.FirstChoice, is Choice.ThirdChoice -> true
                }
                // A reservation shows drive data only while its car is WAITING or RIDING. In
                // earlier states it is hidden, which lets empty-car markers appear.
                val shouldShowDriveData = when (viewState.orderState) {
                    OrderState.UNKNOWN, OrderState.BEFORE, OrderState.RESERVING, OrderState.SEARCHING -> false
                    OrderState.WAITING, OrderState.RIDING -> true
                }
                // Written back under the lock, so the restore step above applies these flags the
                // next time RESERVATION becomes current.
                synchronized(zoomByType) {
                    val current = checkNotNull(zoomByType[OrderType.RESERVATION])
                    zoomByType[OrderType.RESERVATION] = current.copy(
                        shouldShowRoutePolyLine = shouldShowRoute,
                        shouldShowDriveData = shouldShowDriveData,
                    )
                }
                cameraStateSubject.onNext(ShouldShowRoutePolyLine(viewState, shouldShowRoute))
                showDriveDataSubject.onNext(shouldShowDriveData)
            }
            .autoDispose(this)
            .subscribe()

        // Network and GPS availability combined into one ConnectionState. update replaces the
        // whole value on each emission.
        combine(
            connectivityDomainService.observeConnectivity().map { it.isConnected }.asFlow(),
            locationDomainService.observeState().map { it.isAvailable }.asFlow(),
        ) { isNetworkConnected, isGpsEnabled ->
            ConnectionState(isNetworkConnected, isGpsEnabled)
        }
            .onEach { state -> connectionState.update { state } }
            .launchIn(viewModelScope)

        // Move the camera to the reservation departure place
        Flowables.combineLatest(
            placeRepository.departureStreamFor(OrderType.RESERVATION).distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST)
                .filter(HasCoordinatePredicate)
                .map(RequiredLatLngMapper),
            reserveOrderRepository.tokenFlow().asFlowable(),
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (coordinate, reserveState) ->
                if (reserveState is Choice.FirstChoice) {
                    // Animates to the reservation departure at zoom 16.5, only when the token
                    // choice is FirstChoice. Departures without a coordinate have already been
                    // dropped by HasCoordinatePredicate.
                    postMovement(CameraAction.Animate(CameraUpdateRequest.ByLatLngZoom(coordinate, 16.5f)))
                }
            }
            .autoDispose(this)
            .subscribe()

        Flowables.combineLatest(
            appState.observeCurrentViewState(),
            googleMapReadySubject.toFlowable(BackpressureStrategy.LATEST),
        )
            .map { it.first }
            .autoDispose(this)
            .subscribe { activeViewStateData.postValue(it) }

        // Nearby empty cars turned into markers. They pass only while drive data is hidden, with
        // duplicates removed by distinct(). Each marker's move interval is the current order
        // state's timeout read as milliseconds, so a timeout of 5000 gives a five-second move. The
        // list is then paired with the latest order type.
        val emptyCarsFlow = combine(
            CarListFlow(useCase.observeDriveData().filterNotNull()).distinctUntilChanged(),
            showDriveDataSubject.asFlow().distinctUntilChanged(),
            googleMapReadySubject.asFlow(),
        ) { emptyCars, showDriveData, _ -> emptyCars to showDriveData }
            .filter { (_, showDriveData) -> !showDriveData }
            .map { (emptyCars, _) -> emptyCars }
            .map { emptyCars -> emptyCars.distinct() }
            // The cars as map markers, as the folder's MarkerCollector builds them: each marker
            // moves over the current order state's polling interval.
            .map { emptyCars ->
                val interval = Duration.ofMillis(appState.getViewState(selectedOrderType.get() ?: OrderType.NORMAL).orderState.timeout)
                // Cars for which toCarMarker returns null are dropped.
                useCase.convertDriveCarMetadata(emptyCars).mapNotNull { car ->
                    CarMarkerKt.toCarMarker(car.carData, car.animationType, interval, car.carData.bearing, car.markerIcon.orNull())
                }
            }
            .map { emptyCars -> emptyCars to (selectedOrderType.get() ?: OrderType.NORMAL) }
            .combineWithLatest(appState.getOrderTypeState()) { (emptyCars, _), orderType -> emptyCars to orderType }
        // Keeps the last two (cars, orderType) values, so each update can report whether the order
        // type changed. For example, history [(A, NORMAL), (B, RESERVATION)] posts B with true. On
        // the first value the history has one entry, so the flag is false. The initial empty
        // history is filtered out.
        emptyCarsFlow
            .map { (emptyCars, orderType) ->
                val visibleCars = if (appState.getViewState(orderType).orderState == OrderState.BEFORE) emptyCars else emptyList()
                visibleCars to orderType
            }
            .distinctUntilChanged()
            .scan(emptyList<Pair<List<Any>, OrderType>>()) { history, value -> (history + listOf(value)).takeLast(2) }
            .filter { it.isNotEmpty() }
            .onEach { history ->
                val cars = history.last().first
                val orderTypeChanged = history.first().second != history.last().second
                markerListUpdate.postValue(cars to orderTypeChanged)
            }
            .launchIn(viewModelScope)

        // Route data for the current view state, published to routePolylineProcessor when the show
        // flag is set and as none otherwise. This flowable has no subscriber of its own: the chain
        // that starts with routeFlowable below subscribes to it, and that subscription is what
        // runs the polyline and fit side effects.
        val routeFlowable = Flowables.combineLatest(
            cameraStateSubject.toFlowable(BackpressureStrategy.LATEST),
            googleMapReadySubject.toFlowable(BackpressureStrategy.LATEST),
        )
            .observeOn(Schedulers.computation())
            .switchMap { (shouldShowRoutePolyLine, _) ->
                val routeData = if (shouldShowRoutePolyLine.viewState.orderType == OrderType.RESERVATION) {
                    reserveRouteDataRepository.routeStateFlow().asFlowable()
                } else {
                    routeRepository.observeNormalRouteData().toV3().toFlowable(BackpressureStrategy.LATEST)
                }
                routeData.map { shouldShowRoutePolyLine to it.toOption() }
            }
            .map { (shouldShowRoutePolyLine, routeData) ->
                shouldShowRoutePolyLine.viewState to if (shouldShowRoutePolyLine.shouldShow) routeData else none()
            }
            .doOnNext { (_, routeData) ->
                if (routeData.isSome()) {
                    // Some route data is wrapped as a RoutePolyline, and absent data clears the
                    // polyline.
                    routePolylineProcessor.onNext(RoutePolyline(routeData.unwrap()).toOption())
                } else {
                    routePolylineProcessor.onNext(none())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (viewState, routeData) ->
                if (routeData.isSome()) {
                    val data = routeData.unwrap()
                    // Before an order, fits the camera to every point of every route line, with
                    // padding 0. The fit needs route info and at least one route line.
                    if (!data.routeInfoList.isEmpty() && viewState.orderState == OrderState.BEFORE && data.routeLines.isNotEmpty()) {
                        val coordinates = ArrayList<LatLng>()
                        for (info in data.routeLines) {
                            coordinates.addAll(info.toCoordinates())
                        }
                        val bounds = coordinates.toLatLngBounds()
                        // Falls back to (-1, -1) when onSizeChanged has not run yet.
                        val size = mapSize.get() ?: Size(-1, -1)
                        postMovement(
                            CameraAction.Animate(CameraUpdateRequest.ByLatLngBounds(bounds, size.width, size.height, 0))
                        )
                    }
                }
            }
            .observeOn(Schedulers.computation())
            .filter { (viewState, routeData) ->
                viewState is OrderStatus2.Reserve && (routeData.orNull()?.routeInfoList?.isEmpty() ?: true)
            }

        // For each reservation emission without route info, takes the latest reservation departure
        // and drops NoPlace. checkNotNull then requires the remaining departure to have a
        // coordinate, and the camera animates there at zoom 16.5.
        routeFlowable
            .withLatestFrom(
                placeRepository.departureStreamFor(OrderType.RESERVATION)
                    .toFlowable(BackpressureStrategy.LATEST)
            )
            .map { it.second }
            .filter { it !is NoPlace }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { departure ->
                val coordinate = checkNotNull(departure.coordinate)
                postMovement(CameraAction.Animate(CameraUpdateRequest.ByLatLngZoom(coordinate, 16.5f)))
            }
            .autoDispose(this)
            .subscribe()

        // Resolves a starting location once. It uses the last known device location, or else the
        // user's stored last coordinate, or else TOKYO. A Location built from a coordinate has a
        // null provider. The result is posted as currentLocation, marks the location as loaded and
        // starts the launch-location lookup.
        locationDomainService.lastLocation().toV3()
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map { locationOption ->
                if (locationOption.isSome()) {
                    locationOption.unwrap()
                } else {
                    val latLng = userRepository.getLastLatLng() ?: TOKYO
                    Location(null as String?).apply {
                        latitude = latLng.latitude
                        longitude = latLng.longitude
                    }
                }
            }
            .doOnSuccess { location ->
                _currentLocation.postValue(location)
                locationLoaded.postValue(true)
                updateUserLocation(location)
            }
            .autoDispose(this)
            .subscribe()

        // Map style. Only a normal order in Limited dispatch mode asks the wrapping-car repository
        // for the style of the current content id, and every other case uses the default.
        // switchMapSingle drops a pending request when any input changes.
        Flowables.combineLatest(
            wrappingCarRepository.contentIdFlow.toV3().toFlowable(BackpressureStrategy.LATEST),
            appState.observeCurrentViewState().map { it.orderType }.distinctUntilChanged(),
            normalOrderRepository.dispatchModeFlow().asFlowable(),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMapSingle { (contentId, orderType, dispatchMode) ->
                when (orderType) {
                    OrderType.NORMAL -> if (dispatchMode is NormalDispatchMode.Limited) {
                        wrappingCarRepository.getMapStyle(contentId).toV3()
                    } else {
                        Single.just(MapStyle.DEFAULT.default)
                    }

                    OrderType.RESERVATION -> Single.just(MapStyle.DEFAULT.default)
                }
            }
            .distinctUntilChanged()
            .autoDispose(this)
            .subscribe { mapStyle -> this.mapStyle.postValue(mapStyle) }

        // True only while the camera is idle and no wrapping-car animation is running.
        // distinctUntilChanged keeps repeated values from reaching the combine below.
        val isWrappingCircleStable = Flowables.combineLatest(
            cameraIdleFlow.asFlowable(),
            wrappingCircleAnimating.distinctUntilChanged(),
        )
            .map { (cameraState, animationState) ->
                cameraState == MapCameraState.IDLE && animationState == WrappingCarAnimationState.STOPPED
            }
            .distinctUntilChanged()
        // The circle passes through only while stable and in Limited dispatch mode, and is none
        // otherwise. A new content id re-runs the combine, and distinctUntilChanged drops the
        // result when it is equal. toChanges turns the values into previous/current changes for
        // the view.
        Flowables.combineLatest(
            wrappingCircleProcessor,
            isWrappingCircleStable,
            wrappingCarRepository.contentIdFlow.toV3().toFlowable(BackpressureStrategy.BUFFER),
            normalOrderRepository.dispatchModeFlow().asFlowable(),
        ) { circle, isStable, _, dispatchMode ->
            if (isStable && dispatchMode is NormalDispatchMode.Limited) circle else none()
        }
            .distinctUntilChanged()
            .let { ChangeOperators.toChanges(it) as Flowable<Change<Option<Any>>> }
            .autoDispose(this)
            .subscribe(wrappingCircleChangeProcessor)

        // Bundles the inputs for one departure resolution at an idle camera target.
        data class DepartureCandidate(
            val orderType: OrderType,
            val coordinate: LatLng,
            val isOrderTypeSwitched: Boolean,
            val favorites: List<FavoritePlace>,
            val suggested: SuggestedPlaces,
        )

        // Starts false, and emits true each time the view switches to RESERVATION. It never emits
        // false again, so after the first switch it stays true even after the view returns to
        // NORMAL.
        val orderTypeSwitched = appState.observeCurrentViewState()
            .map { it.orderType }
            .distinctUntilChanged()
            .filter { it == OrderType.RESERVATION }
            .map { it == OrderType.RESERVATION }
            .startWithItem(false)
        // Idle targets for the current order type, paired with that type. Normal WAITING and
        // RIDING are debounced by 200 ms, so quick successive idle events give one target.
        // Reservation targets pass only in SecondChoice. Repeated targets are dropped, but
        // idleRequestProcessor can re-emit the last one.
        val idleCameraTarget = Flowables.combineLatest(
            appState.observeCurrentViewState().distinctUntilChanged(),
            reserveOrderRepository.tokenFlow().asFlowable(),
        ).switchMap { (viewState, reserveState) ->
            val orderType = viewState.orderType
            val cameraTarget = when (orderType) {
                OrderType.NORMAL -> {
                    val positions = when (viewState.orderState) {
                        OrderState.WAITING, OrderState.RIDING ->
                            idleCameraProcessors.getValue(orderType).debounce(200L, TimeUnit.MILLISECONDS)

                        OrderState.UNKNOWN, OrderState.BEFORE, OrderState.SEARCHING ->
                            idleCameraProcessors.getValue(orderType)

                        // A normal view state in RESERVING throws here, which ends the switchMap
                        // with an error.
                        OrderState.RESERVING -> throw IllegalStateException("Must not be reached here.")
                    }
                    positions.distinctUntilChanged { position: CameraPosition -> position.target }
                        .map { it.target }
                }

                OrderType.RESERVATION -> idleCameraProcessors.getValue(orderType)
                    .filter { reserveState is Choice.SecondChoice }
                    .distinctUntilChanged { position: CameraPosition -> position.target }
                    .map { it.target }
            }
            Flowables.combineLatest(cameraTarget, idleRequestProcessor)
                .map { (target, _) -> viewState.orderType to target }
        }
        // A change in favourites or suggestions alone also re-runs resolution at the same target.
        // The latest normal view state, reservation view state and token are attached without
        // triggering an emission.
        Flowables.combineLatest(
            orderTypeSwitched,
            idleCameraTarget,
            favoritePlacesFlowable,
            suggestedPlacesFlowable,
        ) { isOrderTypeSwitched, (orderType, coordinate), favorites, suggested ->
            DepartureCandidate(orderType, coordinate, isOrderTypeSwitched, favorites, suggested)
        }
            .withLatestFrom(
                appState.observeViewState(OrderType.NORMAL).distinctUntilChanged(),
                appState.observeViewState(OrderType.RESERVATION).distinctUntilChanged(),
                reserveOrderRepository.tokenFlow().asFlowable(),
            ) { t, t1, t2, t3 -> Quadruple(t, t1, t2, t3) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe { (candidate, normalViewState, reserveViewState, reserveState) ->
                val viewStates = ViewStates(normalViewState as OrderStatus2.Normal, reserveViewState as OrderStatus2.Reserve)
                val orderType = candidate.orderType
                val coordinate = candidate.coordinate
                val isOrderTypeSwitched = candidate.isOrderTypeSwitched
                val favorites = candidate.favorites
                val suggested = candidate.suggested
                val viewState = viewStates.forOrderType(orderType)
                val destination = placeRepository.destinationPlaceFor(orderType)
                // While a destination is set for this order type, the departure is not changed
                // from the camera.
                if (destination !is NoPlace && destination.isSet) {
                    return@subscribe
                }
                when (viewState.orderState) {
                    OrderState.BEFORE -> {
                        // Reservation departures come from the map only in SecondChoice.
                        if (orderType == OrderType.RESERVATION && reserveState !is Choice.SecondChoice) {
                            return@subscribe
                        }
                        // Snaps the target to a nearby favourite or suggested place, and stores
                        // the result as the departure.
                        val departure = resolveAndUpdateDeparturePlace(
                            orderType,
                            CoordinatePlace(coordinate),
                            favorites,
                            suggested,
                        )
                        // Until the first switch to reservation, each normal departure is also
                        // copied to the reservation side.
                        if (!isOrderTypeSwitched && orderType == OrderType.NORMAL) {
                            updateReserveDeparturePlace(viewStates.forNormal.orderState, departure)
                        }
                    }

                    // The normal order's state is passed, so the copy happens only while the
                    // normal order is UNKNOWN or BEFORE. An example is a reservation in WAITING
                    // while the normal order is still BEFORE.
                    OrderState.WAITING, OrderState.RIDING -> if (!isOrderTypeSwitched) {
                        updateReserveDeparturePlace(viewStates.forNormal.orderState, CoordinatePlace(coordinate))
                    }

                    else -> {}
                }
            }

        // Before an order, recentres on the departure when the departure changes, the order type
        // changes, or cameraMovement is observed again. The 300 ms animation runs only when the
        // last idle target lies beyond unit distance from the departure. With no idle position or
        // no target, nothing moves.
        Flowables.combineLatest(
            appState.observeCurrentViewState()
                .map { it.orderType }
                .distinctUntilChanged()
                .switchMap { orderType ->
                    departurePlaceObservables.getValue(orderType)
                        .map { departure -> orderType to departure }
                        .distinctUntilChanged()
                        .toFlowable(BackpressureStrategy.LATEST)
                },
            appState.observeCurrentViewState().map { it.orderState }.distinctUntilChanged(),
            onResumeSubject.toFlowable(BackpressureStrategy.LATEST).observeOn(Schedulers.computation()),
        )
            .filter { (_, orderState, _) -> orderState == OrderState.BEFORE }
            // An unset departure (none, or the origin) gives no coordinate to move to.
            .map(TriplePlaceMapper)
            .filter(PairFlagPredicate)
            .map(PairBuilder)
            .map { it as Pair<OrderType, LatLng> }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { (orderType, coordinate) ->
                val position = idleCameraProcessors.getValue(orderType).value
                var isDifferent = false
                if (position != null) {
                    val target = position.target
                    if (target != null && !target.isWithinUnitDistance(coordinate)) {
                        isDifferent = true
                    }
                }
                isDifferent
            }
            .map { it.second }
            .doOnNext { coordinate ->
                postMovement(CameraAction.Animate(CameraUpdateRequest.ByLatLng(coordinate), 300))
            }
            .autoDispose(this)
            .subscribe()

        // When the normal destination changes from absent to set before a normal order, moves the
        // camera back to the departure if the idle target has drifted beyond unit distance. For
        // example, previous None and current Some(destination) triggers the check, while Some
        // followed by Some does not.
        destinationPlaceObservables.getValue(OrderType.NORMAL)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.computation())
            .map { destination -> if (destination is NoPlace) none() else destination.toOption() }
            .let { ChangeOperators.toChanges(it) as Flowable<Change<Option<DestinationPlace>>> }
            .map { change ->
                if (change.current.flatMap { it }.isSome() && change.previous.flatMap { it }.isNone()) {
                    val orderType = selectedOrderType.get() ?: OrderType.NORMAL
                    val normalViewState = appState.getViewState(OrderType.NORMAL)
                    if (orderType == OrderType.NORMAL && normalViewState.orderState == OrderState.BEFORE) {
                        // blockingFirst blocks the computation thread until the gated normal
                        // departure stream emits, which needs the map to be ready and a departure
                        // to exist.
                        val departure = departurePlaceObservables.getValue(OrderType.NORMAL).blockingFirst().coordinate
                        val target = idleCameraProcessors.getValue(OrderType.NORMAL).value?.target
                        if (target != null && !target.isWithinUnitDistance(departure)) {
                            CameraAction.Move(CameraUpdateRequest.ByLatLng(departure)).toOption()
                        } else {
                            none()
                        }
                    } else {
                        none()
                    }
                } else {
                    none()
                }
            }
            .filter { it.isSome() }
            .map { it.unwrap() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { movement -> postMovement(movement) }
            .autoDispose(this)
            .subscribe()

        // Passes each normal service-area result to the pin-info service, so the pin can reflect
        // availability.
        serviceAreaDomainService.observeServiceArea(OrderType.NORMAL)
            .doOnNext { departurePinInfoDomainService.setServiceArea(OrderType.NORMAL, it) }
            .autoDispose(this)
            .subscribe()

        // Started from init, so the circle follows the departure from construction onward.
        updateWrappingCircle()
    }

    /**
     * A failed lookup becomes an empty set, so one error does not end suggestedPlacesFlowable.
     */
    private fun suggestedPlacesAt(viewStateAndDestination: ViewStateAndDestination, target: LatLng): Single<SuggestedPlaces> {
        return if (viewStateAndDestination.needsSuggestion()) {
            rxSingle { useCase.suggest(target) }
                .onErrorReturnItem(SuggestedPlaces(emptyList()))
        } else {
            Single.just(SuggestedPlaces(emptyList()))
        }
    }

    /**
     * Works only before a normal order. Otherwise completion runs at once, on the caller's thread,
     * with an empty set. The lookup result, or an empty set on error, is delivered on the main
     * thread.
     */
    fun getSuggestedPlaces(latLng: LatLng, completion: (SuggestedPlaces) -> Unit) {
        if (appState.getViewState(OrderType.NORMAL).orderState != OrderState.BEFORE) {
            completion(SuggestedPlaces(emptyList()))
            return
        }
        rxSingle { useCase.suggest(latLng) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe(
                { completion(it) },
                { completion(SuggestedPlaces(emptyList())) },
            )
    }

    /**
     * Uses the selected order type, falling back to NORMAL. It gives an empty set when that type
     * has a set destination or is past BEFORE, and also on error.
     */
    fun getSuggestedPlacesByLandMark(landmarkId: LandmarkId, completion: (SuggestedPlaces) -> Unit) {
        val type = selectedOrderType.get() ?: OrderType.NORMAL
        val destination = placeRepository.destinationPlaceFor(type)
        if ((destination !is NoPlace && destination.isSet) ||
            appState.getViewState(type).orderState != OrderState.BEFORE
        ) {
            completion(SuggestedPlaces(emptyList()))
            return
        }
        rxSingle { useCase.findSuggestedPlaces(landmarkId) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe(
                { completion(it) },
                { completion(SuggestedPlaces(emptyList())) },
            )
    }

    /**
     * Blocks the calling thread until the repository's geocode-error stream emits its first value.
     */
    fun isGeocodeError(): Boolean {
        return placeRepository.isGeocodeError().blockingFirst()
    }

    private fun postMovement(movement: CameraAction) {
        cameraMoveSubject.onNext(movement)
    }

    /**
     * Releases every stream gated on googleMapReadySubject. Calling it again re-emits Unit, which
     * re-triggers those combines.
     */
    fun onMapCreated() {
        googleMapReadySubject.onNext(Unit)
        PerformanceTimer.INSTANCE.checkPoint("MapCreated")
    }

    fun onMapInitialAnimComplete() {
        PerformanceTimer.INSTANCE.checkPoint("MapInitialAnimComplete")
        mapReady.postValue(true)
    }

    fun onPinDown() {
        departurePinInfoDomainService.setUpDownState(DeparturePinUpDownState.DOWN)
    }

    fun onPinUp() {
        departurePinInfoDomainService.setUpDownState(DeparturePinUpDownState.UP)
    }

    fun onWrappingCarAnimationStart() {
        wrappingCircleAnimating.onNext(WrappingCarAnimationState.ANIMATING)
    }

    fun onWrappingCarAnimationStop() {
        wrappingCircleAnimating.onNext(WrappingCarAnimationState.STOPPED)
    }

    fun setWrappingCarExist(carExist: Boolean) {
        wrappingCarRepository.setWrappingCarExist(carExist)
    }

    fun onIdleRequested() {
        idleRequestProcessor.onNext(Unit)
    }

    /**
     * Snaps to the nearest favourite within unit range, then to the nearest suggested place within
     * range, and otherwise keeps the raw coordinate. The chosen place is selected as the departure
     * and returned. A favourite in range wins even when a suggested place is closer.
     */
    private fun resolveAndUpdateDeparturePlace(
        orderType: OrderType,
        departure: HasCoordinate,
        favorites: List<FavoritePlace>,
        suggested: SuggestedPlaces,
    ): HasCoordinate {
        val favorite = favorites.findNearest(departure.coordinate) as FavoritePlace?
        if (favorite != null && favorite.isWithinUnitRange(departure.coordinate)) {
            // The completion geocodes the favourite again and updates the service area if it is
            // still the latest selection.
            selectDeparturePlace(orderType, favorite) { selectFavoriteMarker(favorite) }
            return favorite
        }
        val suggestedPlace = suggested.findNearest(departure.coordinate) as SuggestedPlace?
        if (suggestedPlace != null && suggestedPlace.isWithinUnitRange(departure.coordinate)) {
            selectDeparturePlace(orderType, suggestedPlace) { selectSuggestedPlacesMarker(suggestedPlace) }
            return suggestedPlace
        }
        selectDeparturePlace(orderType, departure) {}
        return departure
    }

    /**
     * Reservations go to selectReserveDeparturePlace. For a normal order, reselecting the current
     * coordinate with no geocode error just runs completion. Otherwise it records lastLatLng,
     * cancels the previous task and moves loading from PreLoading to PreExecuting. It then runs
     * the empty-car search before the reverse geocode, and completion follows the geocode
     * callback.
     */
    fun selectDeparturePlace(orderType: OrderType, place: HasCoordinate, completion: () -> Unit) {
        if (orderType == OrderType.RESERVATION) {
            selectReserveDeparturePlace(place, completion)
            return
        }
        if (place.coordinate == placeRepository.departurePlaceFor(orderType).coordinate &&
            !placeRepository.isGeocodeError().blockingFirst()
        ) {
            completion()
            return
        }
        // Set before the asynchronous work starts, so updateReverseGeocode stores a result only if
        // no later selection or camera move has replaced it.
        lastLatLng = place.coordinate
        fetchDepartureFuture?.cancel(true)
        startEmptyCarLoading()
        fetchDepartureFuture = executor.submit(Runnable {
            viewModelScope.launch {
                updateEmptyCar(place.coordinate) {
                    updateReverseGeocode(place) { completion() }
                }
            }
        })
    }

    /**
     * Runs on a new single-thread executor created for each call. The service area is updated only
     * if the favourite is still the latest selection when the address arrives.
     */
    fun selectFavoriteMarker(place: FavoritePlace) {
        Executors.newSingleThreadExecutor().execute {
            updateReverseGeocode(place) { if (lastLatLng == place.coordinate) updateServiceAreaPlace(place) }
        }
    }

    /**
     * A DeparturePlace is stored as it is. Any other coordinate is reverse-geocoded and stored
     * with the place's own display names when it has them, or the current reservation names
     * otherwise. A camera move in the meantime skips the store, but the error flag and completion
     * still run, and a failure still sends the place to the service area.
     */
    fun selectReserveDeparturePlace(place: HasCoordinate, completion: () -> Unit) {
        // Names are captured before the asynchronous fetch, so later changes to the reservation
        // names do not affect this result.
        val names = if (place is NamedPlace) place.displayNames else placeRepository.displayNamesFor(OrderType.RESERVATION)
        lastCameraTarget = place.coordinate
        if (place is DeparturePlace) {
            placeRepository.setDeparturePlace(OrderType.RESERVATION, place)
            serviceAreaDomainService.emitPlace(OrderType.RESERVATION, place)
            completion()
        } else {
            rxSingle { reverseGeoRepository.fetchAddressByLocation(place.coordinate) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { reverseGeocodePlace ->
                    if (lastCameraTarget == place.coordinate) {
                        placeRepository.setDeparturePlace(
                            OrderType.RESERVATION,
                            place.toDeparturePlace(reverseGeocodePlace.copy(address = names)),
                        )
                        serviceAreaDomainService.emitPlace(OrderType.RESERVATION, place)
                    }
                    placeRepository.setGeocodeError(false)
                    completion()
                }
                .doOnError {
                    timber.log.Timber.e(it)
                    serviceAreaDomainService.emitPlace(OrderType.RESERVATION, place)
                    placeRepository.setGeocodeError(true)
                    completion()
                }
                .ignoreElement()
                .onErrorComplete()
                .autoDispose(this)
                .subscribe()
        }
    }

    /**
     * Besides geocoding, records the place as previously used under each of its landmark ids, on
     * the IO dispatcher.
     */
    fun selectSuggestedPlacesMarker(suggestedPlace: SuggestedPlace) {
        Executors.newSingleThreadExecutor().execute {
            updateReverseGeocode(suggestedPlace) { if (lastLatLng == suggestedPlace.coordinate) updateServiceAreaPlace(suggestedPlace) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            suggestedPlace.landmarkIds.forEach { useCase.savePreviouslyUsedPlace(it, suggestedPlace.id) }
        }
    }

    /**
     * Records the settled position for the selected order type. It is saved in zoomByType for
     * restoring when that type becomes current again. It is also pushed to the idle processor,
     * which drives suggestions, departure resolution and the pin, and to the moving processor. The
     * zoom updates restricted-area prices.
     */
    fun onCameraIdle(cameraPosition: CameraPosition) {
        cameraIdleState.value = MapCameraState.IDLE
        restrictedAreaDomainService.refresh()
        val type = selectedOrderType.get() ?: OrderType.NORMAL
        synchronized(zoomByType) {
            val current = checkNotNull(zoomByType[type])
            zoomByType[type] = current.copy(cameraPosition = cameraPosition)
        }
        idleCameraProcessors.getValue(type).onNext(cameraPosition)
        movingCameraProcessors.getValue(type).onNext(cameraPosition)
        restrictedAreaDomainService.updatePrice(type, cameraPosition.zoom)
    }

    /**
     * Clearing both targets makes any reverse-geocode result still in flight skip writing the
     * departure, because the equality checks against them then fail.
     */
    fun onCameraMove(cameraPosition: CameraPosition) {
        lastLatLng = null
        lastCameraTarget = null
        cameraIdleState.value = MapCameraState.MOVE
        val type = selectedOrderType.get() ?: OrderType.NORMAL
        movingCameraProcessors.getValue(type).onNext(cameraPosition)
        restrictedAreaDomainService.updatePrice(type, cameraPosition.zoom)
    }

    fun onClickMyLocationButton() {
        toolButtonsViewModel.recenterMap()
    }

    fun setToolButtonsEnabled(value: Boolean) {
        toolButtonsViewModel.setMapGestureEnabled(value)
    }

    fun onClickCarButton() {
        toolButtonsViewModel.resetMap()
    }

    /**
     * Moves empty-car loading from idle to PreLoading, only before a normal order and while no
     * destination is set.
     */
    fun preloadEmptyCar() {
        val destination = placeRepository.destinationPlace()
        if (appState.getViewState(OrderType.NORMAL).orderState == OrderState.BEFORE &&
            (destination is NoPlace || destination.isUnset) &&
            normalOrderRepository.emptyCarLoadingState.isIdle
        ) {
            normalOrderRepository.setEmptyCarLoadingState(EmptyCarLoadingState.PreLoading)
        }
    }

    fun onClickRouteButton() {
        toolButtonsViewModel.fitRoute()
    }

    /**
     * Only PreLoading moves to PreExecuting. Every other state is left as it is.
     */
    fun startEmptyCarLoading() {
        if (normalOrderRepository.emptyCarLoadingState.isPreLoading) {
            normalOrderRepository.setEmptyCarLoadingState(EmptyCarLoadingState.PreExecuting)
        }
    }

    fun onClickRouteAndPriceButton() {
        toolButtonsViewModel.fitRouteWithGesture()
    }

    /**
     * Only PreLoading falls back to Idle, so a load that has already started is not reset.
     */
    fun resetEmptyCarLoading() {
        if (normalOrderRepository.emptyCarLoadingState.isPreLoading) {
            normalOrderRepository.setEmptyCarLoadingState(EmptyCarLoadingState.Idle)
        }
    }

    /**
     * Marks each landmark of the place as previously used.
     */
    fun doNotSuggestAgain(suggestedPlace: SuggestedPlace) {
        viewModelScope.launch {
            suggestedPlace.landmarkIds.forEach { useCase.savePreviouslyUsedLandmark(it) }
        }
    }

    /**
     * LatLngBounds.Builder.build requires at least one included point.
     */
    private fun Iterable<LatLng>.toLatLngBounds(): LatLngBounds {
        return LatLngBounds.Builder().apply {
            forEach { include(it) }
        }.build()
    }

    suspend fun searchEmptyCars(lat: Double, lon: Double, distanceMeter: Int) =
        normalOrderRepository.fetchNearbyEmptyCars(LatLng(lat, lon), distanceMeter)

    /**
     * Outside the pre-order normal state it only runs completion. Otherwise a departure that is
     * NoPlace or unset counts as none, and the radius comes from the current location or from the
     * departure. The search and completion run in a coroutine launched from a new executor, so
     * this returns before the search finishes.
     */
    private suspend fun updateEmptyCar(latLng: LatLng, completion: (() -> Unit)?) {
        if (appState.getViewState(OrderType.NORMAL).orderState != OrderState.BEFORE) {
            completion?.invoke()
            return
        }
        var departure: DeparturePlace? = placeRepository.departurePlace()
        if (departure is NoPlace || departure?.isUnset == true) {
            departure = null
        }
        val radius = if (departure == null) {
            searchRadius.radiusForCurrentLocation()
        } else {
            searchRadius.radiusForPlace(departure)
        }
        Executors.newSingleThreadExecutor().execute {
            viewModelScope.launch {
                searchEmptyCars(latLng.latitude, latLng.longitude, radius)
                completion?.invoke()
            }
        }
    }

    /**
     * Stored for the synchronous read during route fitting, and published to the tool-buttons view
     * model.
     */
    fun onSizeChanged(size: Size) {
        mapSize.set(size)
        mapSizeSubject.onNext(size)
    }

    /**
     * Copies to the reservation departure only while the given state is UNKNOWN or BEFORE, and
     * does nothing for any later state.
     */
    private fun updateReserveDeparturePlace(orderState: OrderState, coordinate: HasCoordinate) {
        when (orderState) {
            OrderState.UNKNOWN, OrderState.BEFORE -> selectReserveDeparturePlace(coordinate) {}
            else -> {}
        }
    }

    /**
     * Stores the normal departure and service area only while lastLatLng still matches the place.
     * On every result, success or failure, it updates the geocode error flag and calls back with
     * the address or null.
     */
    private fun updateReverseGeocode(place: HasCoordinate, callback: (ReverseGeocodePlace?) -> Unit) {
        rxSingle { reverseGeoRepository.fetchAddressByLocation(place.coordinate) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { reverseGeocodePlace ->
                if (lastLatLng == place.coordinate) {
                    placeRepository.setDeparturePlace(OrderType.NORMAL, place.toDeparturePlace(reverseGeocodePlace))
                    updateServiceAreaPlace(place)
                }
                placeRepository.setGeocodeError(false)
                callback(reverseGeocodePlace)
            }
            .doOnError {
                timber.log.Timber.e(it)
                placeRepository.setGeocodeError(true)
                callback(null)
            }
            .ignoreElement()
            .onErrorComplete()
            .autoDispose(this)
            .subscribe()
    }

    private fun updateServiceAreaPlace(place: HasCoordinate) {
        serviceAreaDomainService.emitPlace(OrderType.NORMAL, place)
    }

    /**
     * Stores the launch location once. It is skipped when one is already complete, and the check
     * is repeated after the lookup in case one completed in the meantime. Lookup errors are
     * swallowed.
     */
    private fun updateUserLocation(location: Location) {
        if (userRepository.getLaunchLocation().isComplete) {
            return
        }
        rxSingle { reverseGeoRepository.fetchAddressByLocation(location.toLatLng()) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                val userArea = UserRepository.LaunchLocation(it.coordinate, it.prefecture.toString())
                if (userArea.isComplete && !userRepository.getLaunchLocation().isComplete) {
                    userRepository.setLaunchLocation(userArea)
                }
            }
            .onErrorComplete()
            .autoDispose(this)
            .subscribe()
    }

    /**
     * values follows the order of flows: index 0 is the order type, 2 the departure coordinate and
     * 4 the dispatch mode, while the other sources only trigger recomputation. For example, NORMAL
     * with Limited and a departure at (35.0, 139.0) emits Some of that LatLng, and RESERVATION
     * emits none. Each call launches another collection in viewModelScope.
     */
    fun updateWrappingCircle() {
        val flows = arrayOf(
            appState.getOrderTypeState(),
            appState.getViewStates(),
            placeRepository.departureStreamFor(OrderType.NORMAL).map { it.coordinate }.asFlow(),
            wrappingCarRepository.contentExistFlow.toV3().asFlow().map { it.toOption() },
            normalOrderRepository.dispatchModeFlow(),
            googleMapReadySubject.asFlow(),
        )
        combine(*flows) { values ->
            if (values[0] == OrderType.NORMAL && values[4] is NormalDispatchMode.Limited) {
                (values[2] as? LatLng).toOption()
            } else {
                none()
            }
        }
            .flatMapLatest { flowOf(it) }
            .distinctUntilChanged()
            .onEach { wrappingCircleProcessor.onNext(it) }
            .catch { timber.log.Timber.e(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Posts false, so observers of mapReady and mapReadyState see that the map is no longer ready.
     */
    override fun onCleared() {
        super.onCleared()
        mapReady.postValue(false)
    }

    /**
     * Both flags default to false until the connectivity and GPS sources first emit.
     */
    data class ConnectionState(
        val isNetworkConnected: Boolean = false,
        val isGpsEnabled: Boolean = false,
    )

    enum class MapCameraState {
        MOVE, IDLE
    }

    /**
     * The initial value shows the route for a default normal view state.
     */
    data class ShouldShowRoutePolyLine(
        val viewState: OrderStatus2 = OrderStatus2.Normal(),
        val shouldShow: Boolean = true,
    )

    data class ViewStateAndDestination(
        val viewState: OrderStatus2,
        val destination: DestinationPlace,
        val reserveState: Choice,
    ) {
        // Whether suggested places should be looked up for the current state
        fun needsSuggestion(): Boolean {
            return when (viewState) {
                is OrderStatus2.Normal -> when (viewState.orderState) {
                    // Before a normal order, suggestions are needed unless the destination is set
                    // and has display names. A set destination with empty names still needs them.
                    OrderState.BEFORE -> !(destination.isSet && !destination.displayNames.isEmpty())
                    OrderState.UNKNOWN,
                    OrderState.RESERVING,
                    OrderState.SEARCHING,
                    OrderState.WAITING,
                    OrderState.RIDING -> false
                }

                is OrderStatus2.Reserve -> when (reserveState) {
                    is Choice.SecondChoice -> true
                    is Choice.FirstChoice, is Choice.ThirdChoice -> false
                }
            }
        }
    }

    enum class WrappingCarAnimationState {
        ANIMATING, STOPPED
    }

    /**
     * isMapReady comes from mapReady and isScreenReady from mapAnimationTrigger.
     */
    data class MapReadyState(val isMapReady: Boolean, val isScreenReady: Boolean)

    /**
     * Reusable Rx functions and predicates; each call returns a new instance.
     */
    internal companion object {
        fun latLngToPair(orderStatus: OrderStatus2) = Function<Pair<LatLng, *>, Pair<OrderType, LatLng>> { (latLng, _) ->
            orderStatus.orderType to latLng
        }

        fun cameraPositionToLatLng() = Function<CameraPosition, LatLng> { it.target }

        fun cameraPositionToPair() =
            Function<CameraPosition, Pair<LatLng, Float>> { cp -> Pair(cp.target, cp.zoom) }

        fun cameraPositionToLatLngPair() =
            Function<CameraPosition, Pair<LatLng, Float>> { cp -> Pair(cp.target, cp.zoom) }

        fun cameraPositionToLatLng2() = Function<CameraPosition, LatLng> { it.target }

        fun firstOfPair() = Function<Pair<List<*>, *>, List<*>> { (list, _) -> list }

        fun secondOfPair() = Function<Pair<*, Option<*>>, Option<*>> { it.second }

        fun isReservation() = Function<OrderType, Boolean> {
            it == OrderType.RESERVATION
        }

        fun isReservation1() = Predicate<OrderType> {
            it == OrderType.RESERVATION
        }

        fun orderTypeOf() = Function<OrderStatus2, OrderType> { it.orderType }

        /**
         * Passes a triple whose middle option holds a value.
         */
        fun hasValue() = Predicate<Triple<*, Option<*>, *>> { (_, option, _) -> option.isPresent() }

        /**
         * Runs the callback on every change, whatever the Boolean value.
         */
        fun changedReservation(callback: () -> Unit) = Observer<Boolean> {
            callback()
        }

        fun findAvailable() = Function<PlaceState, Boolean> { serviceArea ->
            when (serviceArea) {
                is PlaceState.AvailablePlace -> true
                // Only an available place counts; no place, an unavailable or an unresolved one map to false.
                is PlaceState.NoPlace, is PlaceState.UnavailablePlace, is PlaceState.UnresolvedPlace -> false
            }
        }
    }
}
