/*
 * Turns map tool-button taps into camera animations and picks which tool buttons are visible for
 * the current order. The public action methods push a MapAction into a processor. Each action is
 * paired with the latest drive data and map size, resolved on a computation thread into at most
 * one MapDataSet, then turned on the main thread into a camera animation that cameraMovements()
 * subscribers receive. Separately, two combined flows compute ToolButtons, one for normal and one
 * for reserve view states, and both write the same toolButtonsState. Gesture enabling is its own
 * deduplicated stream.
 */
package jp.soldario.userapp.viewmodel.top.map

import android.util.Size
import android.view.View
import autodispose2.autoDispose
import base.BaseViewModel
import choice.Choice
import app.map.state.CameraAction as CameraMovement
import app.map.state.CameraUpdateRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.drivedata.DriveCarState
import app.binding.adapter.toLatLng
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.data.repository.RouteRepository2
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.extentions.boundsAround
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.util.extentions.visibilityOrInvisible
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.optionOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asFlowable
import app.search.PlaceSelection
import app.launch.DispatchUpdate as ReserveOrderState
import jp.soldario.userapp.util.extentions.filterSome
import app.rx.EmptyActions.noop
import rx.toV3
import androidx.lifecycle.viewModelScope
import app.model.status.RideStatusItem
import app.model.status.ToolButtons

class MapToolButtonsViewModel constructor(
    parent: BaseViewModel,
    appState: AppState,
    placeRepository: PlaceSelection,
    routeRepository: RouteRepository,
    userRepository: UserRepository,
    mapViewBoundingBoxSizeUpdates: Flowable<Size>,
    order: Flow<Option<OrderModel>>,
    normalDriveData: Flow<Option<DriveCarState>>,
    reserveDriveData: Flow<Option<DriveCarState>>,
    reserveOrderRepository: SessionRepository,
    reserveRouteDataRepository: RouteRepository2
) : BaseViewModel(parent) {

    private val placeRepository = placeRepository
    private val order = order
    /**
     * Serialized so that onNext may be called from any thread; being a PublishProcessor it replays
     * nothing, so only actions sent after the init pipeline subscribes are handled.
     */
    private val mapActionProcessor = PublishProcessor
        .create<MapAction>().toSerialized()
    /**
     * No replay: a subscriber to mapGestureEnabled() sees only values set after it subscribes, not
     * the current one.
     */
    private val mapGestureEnabledProcessor = PublishProcessor
        .create<Boolean>().toSerialized()
    /**
     * A camera movement emitted while nothing subscribes to cameraMovements() is lost.
     */
    private val cameraMovementProcessor = PublishProcessor
        .create<CameraMovement>().toSerialized()

    /**
     * Starts with the same four visibilities the normal flow uses for OrderState.UNKNOWN, and
     * keeps them until either tool-button flow emits.
     */
    private val toolButtonsState =
        MutableStateFlow(
            ToolButtons(
                RideStatusItem(View.VISIBLE),
                RideStatusItem(View.INVISIBLE),
                RideStatusItem(View.GONE),
                RideStatusItem(View.INVISIBLE)
            )
        )

    val toolButtons: StateFlow<ToolButtons> = toolButtonsState.asStateFlow()

    init {
        // withLatestFrom forwards an action only after every other source has emitted once. The
        // drive-data streams start with none() so they never hold it back, but the size stream has
        // no start value, so actions sent before the first Size are dropped.
        mapActionProcessor.withLatestFrom(
            normalDriveData.asFlowable().startWithItem(none()),
            reserveDriveData.asFlowable().startWithItem(none()),
            mapViewBoundingBoxSizeUpdates,
            { action, normalDriveData, reserveDriveData, mapViewBoundingBoxSize ->
                MapActionInputDataSet(
                    action,
                    MapActionInputDataSet.DriveDatum(
                        normalDriveData,
                        reserveDriveData
                    ),
                    mapViewBoundingBoxSize
                )
            }
        )
            .observeOn(Schedulers.computation())
            // Each action yields only the first data set it resolves to.
            .switchMapMaybe { input ->
                val dataSets: Flowable<out MapDataSet> = when (input.action) {
                    is MapAction.RecenterAction -> appState.observeCurrentViewState()
                        .distinctUntilChanged()
                        .map { viewState ->
                            val driveData = when (viewState.orderType) {
                                // The drive data is the snapshot taken when the action arrived,
                                // and it is picked by the order type of the view state.
                                OrderType.NORMAL -> input.driveDatum.normal
                                OrderType.RESERVATION -> input.driveDatum.reserve
                            }
                            // A view-state change re-emits here with the same drive-data snapshot,
                            // but firstElement below has usually completed by then.
                            viewState.orderState to driveData
                        }
                        .map { (orderState, driveData) ->
                            MapDataSet.DisplayCurrentLocation(
                                orderState,
                                driveData,
                                optionOf(userRepository.getLastLocation()?.toLatLng())
                            )
                        }
                    is MapAction.ResetAction -> appState.observeCurrentViewState()
                        .distinctUntilChanged()
                        .switchMap { viewState ->
                            departureCoordinate(viewState.orderType)
                                .filterSome()
                                .map {
                                    // The drive data is still the snapshot from the action, so
                                    // only a new departure or view state re-runs this chain.
                                    val driveData = when (viewState.orderType) {
                                        OrderType.NORMAL -> input.driveDatum.normal
                                        OrderType.RESERVATION -> input.driveDatum.reserve
                                    }
                                    driveData to it
                                }
                                .map { (driveData, departure) ->
                                    val carDataList = when (val driveCarState = driveData.toNullable()) {
                                        is DriveCarState.CarInfo -> driveCarState.driveCarDataList
                                        is DriveCarState.EmptyCar -> driveCarState.driveCarDataList
                                        // With no drive data the list is empty and is filtered out
                                        // next, so no DisplayCarBounds is produced for this
                                        // departure.
                                        null -> emptyList()
                                    }
                                    // Only the first car counts. If the list is empty or that car
                                    // has no latLng, nothing passes, and firstElement keeps
                                    // waiting for a later departure or view state.
                                    carDataList to departure
                                }
                                .filter { (carDataList, _) -> carDataList.isNotEmpty() }
                                .map { (carDataList, departure) -> carDataList.first() to departure }
                                .filter { (driveCarData, _) -> driveCarData.latLng != null }
                                .map { (driveCarData, departure) ->
                                    MapDataSet.DisplayCarBounds(
                                        checkNotNull(driveCarData.latLng),
                                        viewState.orderState,
                                        departure,
                                        input.mapViewBoundingBoxSize
                                    )
                                }
                        }
                    is MapAction.FitRouteAction -> appState.observeCurrentViewState()
                        .map { it.orderType }
                        .distinctUntilChanged()
                        .switchMap { orderType ->
                            val routeUpdates = when (orderType) {
                                // Only a change of order type restarts the route lookup, because
                                // the view state is reduced to orderType before
                                // distinctUntilChanged.
                                OrderType.NORMAL -> routeRepository.observeNormalRouteData().toV3()
                                    .toFlowable(BackpressureStrategy.LATEST)
                                // Reserve routes come from a state flow, which replays its current
                                // value, so a route that is already known resolves at once.
                                OrderType.RESERVATION -> reserveRouteDataRepository.routeStateFlow().asFlowable()
                            }
                            routeUpdates
                                .map { routeData ->
                                    if (routeData.routeInfoList.isEmpty()) {
                                        // An empty route list becomes none and is dropped by
                                        // filterSome, so FitRoute waits until a route update with
                                        // at least one entry arrives.
                                        none<MapDataSet.DisplayRouteBounds>()
                                    } else {
                                        // selectedRoute is read only when routeInfoList is
                                        // non-empty.
                                        val selectedRoute = routeData.selectedRoute
                                        optionOf(
                                            MapDataSet.DisplayRouteBounds(
                                                selectedRoute.getDeparture(),
                                                selectedRoute.getDestination(),
                                                input.mapViewBoundingBoxSize
                                            )
                                        )
                                    }
                                }
                                .filterSome()
                        }
                }
                // Each action completes after its first data set. switchMapMaybe cancels an
                // unfinished earlier action when a new one arrives: a ResetAction still waiting
                // for a departure is abandoned if Recenter is tapped.
                dataSets.firstElement()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { dataSet ->
                when (dataSet) {
                    is MapDataSet.DisplayCurrentLocation -> {
                        // The camera target depends on the order state captured with the data set.
                        when (dataSet.orderState) {
                            // Before a car is involved, the camera goes to the user's last known
                            // location at zoom 18. If there is no such location, the result is
                            // null and the camera does not move.
                            OrderState.UNKNOWN,
                            OrderState.BEFORE,
                            OrderState.RESERVING,
                            OrderState.SEARCHING ->

                                dataSet.location.toNullable()?.let { location ->
                                    CameraUpdateRequest.ByLatLngZoom(location, 18F)
                                }

                            // WAITING enables gestures as a side effect before giving the same
                            // zoom-18 target as the states above.
                            OrderState.WAITING -> {
                                setMapGestureEnabled(true)
                                dataSet.location.toNullable()?.let { location ->
                                    CameraUpdateRequest.ByLatLngZoom(location, 18F)
                                }
                            }
                            // RIDING disables gestures and follows the first car at zoom 16.5. If
                            // there is no drive data or the first car has no latLng, the result is
                            // null.
                            OrderState.RIDING -> {
                                setMapGestureEnabled(false)
                                when (val driveData = dataSet.driveData.toNullable()) {
                                    is DriveCarState.CarInfo -> driveData.driveCarDataList
                                    is DriveCarState.EmptyCar -> driveData.driveCarDataList
                                    null -> emptyList()
                                }
                                    .firstOrNull()?.latLng?.let { latLng ->
                                            CameraUpdateRequest.ByLatLngZoom(
                                                latLng,
                                                16.5F
                                            )
                                        }
                            }
                        }.let { cameraUpdate ->
                            if (cameraUpdate != null) {
                                // A null request, from a missing location or car, skips the
                                // animation.
                                emitCameraAction(CameraMovement.Animate(cameraUpdate))
                            }
                        }
                    }
                    is MapDataSet.DisplayCarBounds -> {
                        // Car bounds move the camera only in WAITING. Every other state maps to
                        // null, so no animation happens, although resetMap has already disabled
                        // gestures.
                        when (dataSet.orderState) {
                            OrderState.UNKNOWN,
                            OrderState.BEFORE,
                            OrderState.RESERVING,
                            OrderState.SEARCHING,
                            OrderState.RIDING ->
                                null
                            OrderState.WAITING -> {
                                // The bounds span the departure and the car coordinate, sized to
                                // the map view, with zero padding.
                                CameraUpdateRequest.ByLatLngBounds(
                                    dataSet.departure.boundsAround(
                                        dataSet.carCoordinate
                                    ),
                                    dataSet.mapViewBoundingBoxSize.width,
                                    dataSet.mapViewBoundingBoxSize.height,
                                    0
                                )
                            }
                        }.let { cameraUpdate ->
                            if (cameraUpdate != null) {
                                emitCameraAction(CameraMovement.Animate(cameraUpdate))
                            }
                        }
                    }
                    is MapDataSet.DisplayRouteBounds -> {
                        // Route bounds always animate: the box is built from the departure and
                        // destination and fitted to the map view size with zero padding.
                        CameraUpdateRequest.ByLatLngBounds(
                            LatLngBounds.builder()
                                .include(dataSet.departure)
                                .include(dataSet.destination)
                                .build(),
                            dataSet.mapViewBoundingBoxSize.width,
                            dataSet.mapViewBoundingBoxSize.height,
                            0
                        ).let { cameraUpdate ->
                            emitCameraAction(CameraMovement.Animate(cameraUpdate))
                        }
                    }
                }
            }
            .autoDispose(this)
            .subscribe()

        // Normal tool buttons are recomputed whenever the active view state or the normal route
        // data changes; nothing is emitted until both have produced a value.
        combineTransform(
            appState.observeActiveViewState().distinctUntilChanged(),
            routeRepository.observeNormalRouteData().toV3().asFlow()
        ) { viewState, routeData ->
            if (viewState !is OrderStatus2.Normal) return@combineTransform
            // destination is null when there are no routes; only the RIDING case reads it.
            val destination = if (routeData.routeInfoList.isEmpty()) null else routeData.selectedRoute.getDestination()
            emit(
                when (viewState.orderState) {
                    // BEFORE shows the fourth item only when the selected route has data, and
                    // otherwise makes it INVISIBLE.
                    OrderState.BEFORE -> ToolButtons(
                        RideStatusItem(View.VISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(visibilityOrInvisible(!routeData.selectedRoute.isEmptyData()))
                    )
                    // SEARCHING hides all four items.
                    OrderState.SEARCHING -> ToolButtons(
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(View.INVISIBLE)
                    )
                    // RIDING shows the third item only when a destination exists.
                    OrderState.RIDING -> ToolButtons(
                        RideStatusItem(View.VISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(visibilityOrInvisible(destination != null)),
                        RideStatusItem(View.INVISIBLE)
                    )
                    // WAITING is the only normal state that shows the second item.
                    OrderState.WAITING -> ToolButtons(
                        RideStatusItem(View.VISIBLE),
                        RideStatusItem(View.VISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(View.INVISIBLE)
                    )
                    // UNKNOWN matches the initial state, including GONE for the third item.
                    OrderState.UNKNOWN -> ToolButtons(
                        RideStatusItem(View.VISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(View.GONE),
                        RideStatusItem(View.INVISIBLE)
                    )
                    // A Normal view state is not expected to be RESERVING; if it is, the exception
                    // is thrown inside this collector.
                    OrderState.RESERVING ->
                        throw IllegalStateException("Normal does not result in RESERVING.State.")
                }
            )
        }
            .onEach { toolButtonsState.value = it }
            .launchIn(parent.viewModelScope)

        // Reserve tool buttons need a value from all four flows before the first emission, and any
        // of them changing recomputes the buttons.
        combineTransform(
            appState.observeActiveViewState().distinctUntilChanged(),
            reserveOrderRepository.authStateFlow(),
            reserveOrderRepository.tokenFlow(),
            reserveRouteDataRepository.routeStateFlow()
        ) { accountState, reserverOrderModel, reserveOrderStatus, route ->
            if (accountState !is OrderStatus2.Reserve) return@combineTransform
            // destination is null when the reserve route list is empty.
            val destination = if (route.routeInfoList.isEmpty()) null else route.selectedRoute.getDestination()
            // The branch is chosen by the auth state. Before and Reserving also depend on the
            // token Choice: SecondChoice shows only the first item, FirstChoice adds the third
            // when a destination exists, and ThirdChoice emits nothing, so the previous buttons
            // stay. A hidden third item here goes through visibilityOrGone, while the normal flow
            // uses visibilityOrInvisible.
            when (reserverOrderModel) {
                is ReserveOrderState.Before,
                is ReserveOrderState.Reserving -> when (reserveOrderStatus) {
                    is Choice.SecondChoice -> emit(
                        ToolButtons(
                            RideStatusItem(View.VISIBLE),
                            RideStatusItem(View.INVISIBLE),
                            RideStatusItem(View.INVISIBLE),
                            RideStatusItem(View.INVISIBLE)
                        )
                    )
                    is Choice.FirstChoice -> emit(
                        ToolButtons(
                            RideStatusItem(View.VISIBLE),
                            RideStatusItem(View.INVISIBLE),
                            RideStatusItem(visibilityOrGone(destination != null)),
                            RideStatusItem(View.INVISIBLE)
                        )
                    )
                    is Choice.ThirdChoice -> Unit
                }
                is ReserveOrderState.Searching,
                is ReserveOrderState.Dispatched,
                is ReserveOrderState.Riding -> emit(
                    ToolButtons(
                        RideStatusItem(View.VISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(visibilityOrGone(destination != null)),
                        RideStatusItem(View.INVISIBLE)
                    )
                )
                is ReserveOrderState.Cancelled -> emit(
                    ToolButtons(
                        RideStatusItem(View.VISIBLE),
                        RideStatusItem(View.VISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(View.INVISIBLE)
                    )
                )
                is ReserveOrderState.Waiting,
                is ReserveOrderState.Unknown -> emit(
                    ToolButtons(
                        RideStatusItem(View.VISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(View.INVISIBLE),
                        RideStatusItem(View.INVISIBLE)
                    )
                )
            }
        }
            .onEach { toolButtonsState.value = it }
            .launchIn(parent.viewModelScope)
    }

    /**
     * All camera output passes through here, always on the main thread because the pipeline
     * observes there first.
     */
    private fun emitCameraAction(cameraMovement: CameraMovement) {
        cameraMovementProcessor.onNext(cameraMovement)
    }

    /**
     * Gives the departure a ResetAction frames. While an order exists and its search is not
     * finished, the order's departurePoint is used, but only if the order's reserveCode maps to
     * the requested order type. Otherwise the repository's departure is used when it is set. For
     * example, asking for NORMAL while an unfinished reservation order exists gives none, and the
     * Reset waits.
     */
    fun departureCoordinate(orderType: OrderType): Flowable<Option<LatLng>> =
        Flowables.combineLatest(
            when (orderType) {
                // Both branches differ only in the order type passed in; each is deduplicated, so
                // repeated equal departures do not re-trigger the chain.
                OrderType.NORMAL -> placeRepository.departureStreamFor(OrderType.NORMAL)
                    .toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
                OrderType.RESERVATION -> placeRepository.departureStreamFor(OrderType.RESERVATION)
                    .toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
            },
            order.asFlowable().distinctUntilChanged()
        ).map { (departure, orderOption) ->
            val model = orderOption.toNullable()
            // Both sources must have emitted before combineLatest produces anything.
            if (model != null && !model.isSearchFinished) {
                if (model.reserveCode.toOrderType() == orderType) optionOf(model.departurePoint) else none()
            } else {
                if (departure.isSet) optionOf(departure.coordinate) else none()
            }
        }

    /**
     * Gestures are disabled before the action is queued and stay off until a WAITING recenter or
     * fitRouteWithGesture turns them back on.
     */
    fun resetMap() {
        noop()
        setMapGestureEnabled(false)
        mapActionProcessor.onNext(MapAction.ResetAction)
    }

    /**
     * Does not change gestures itself; the pipeline may do so for WAITING or RIDING.
     */
    fun recenterMap() {
        noop()
        mapActionProcessor.onNext(MapAction.RecenterAction)
    }

    /**
     * Fits the route without changing whether gestures are enabled.
     */
    fun fitRoute() {
        noop()
        mapActionProcessor.onNext(MapAction.FitRouteAction)
    }

    /**
     * Like fitRoute, but enables gestures first.
     */
    fun fitRouteWithGesture() {
        noop()
        setMapGestureEnabled(true)
        mapActionProcessor.onNext(MapAction.FitRouteAction)
    }

    /**
     * hide() exposes only the Flowable, so callers cannot push into the processor.
     */
    fun cameraMovements(): Flowable<CameraMovement> {
        return cameraMovementProcessor.hide()
    }

    /**
     * Each subscriber gets its own distinctUntilChanged, so calling resetMap twice in a row
     * delivers false to it only once.
     */
    fun mapGestureEnabled(): Flowable<Boolean> = mapGestureEnabledProcessor.distinctUntilChanged()

    fun setMapGestureEnabled(enabled: Boolean) {
        noop()
        mapGestureEnabledProcessor.onNext(enabled)
    }

    /**
     * Generic holder for any data necessary to implement map actions.
     */
    data class MapActionInputDataSet(
        val action: MapAction,
        val driveDatum: DriveDatum,
        val mapViewBoundingBoxSize: Size
    ) {

        /**
         * Holds both order types' drive data so the pipeline can choose one by the view state's
         * orderType after the action arrives.
         */
        data class DriveDatum(
            val normal: Option<DriveCarState>,
            val reserve: Option<DriveCarState>
        )
    }

    /**
     * Each action resolves to exactly one kind: Reset to DisplayCarBounds, Recenter to
     * DisplayCurrentLocation, FitRoute to DisplayRouteBounds.
     */
    sealed class MapDataSet {

        /**
         * carCoordinate is non-null here because cars without latLng are filtered out before
         * construction.
         */
        data class DisplayCarBounds(
            val carCoordinate: LatLng,
            val orderState: OrderState,
            val departure: LatLng,
            val mapViewBoundingBoxSize: Size
        ) : MapDataSet()

        /**
         * location is none when the user repository has no last location.
         */
        data class DisplayCurrentLocation(
            val orderState: OrderState,
            val driveData: Option<DriveCarState>,
            val location: Option<LatLng>
        ) : MapDataSet()

        /**
         * departure and destination come from the selected route of a non-empty route list.
         */
        data class DisplayRouteBounds(
            val departure: LatLng,
            val destination: LatLng,
            val mapViewBoundingBoxSize: Size
        ) : MapDataSet()
    }

    /**
     * Map actions sent to the viewmodel's inputs.
     */
    sealed class MapAction {

        /**
         * The actions are singletons with no payload; everything they need is attached by
         * withLatestFrom in init.
         */
        object ResetAction : MapAction()

        object RecenterAction : MapAction()

        object FitRouteAction : MapAction()
    }
}
