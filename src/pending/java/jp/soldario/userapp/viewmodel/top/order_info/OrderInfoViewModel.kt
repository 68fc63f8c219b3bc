/*
 * View model for the order info screen: it turns the current order (held as a StateFlow from the
 * use case), app state and several repositories into LiveData texts, icons and flags, plus
 * one-shot dialog and screen-transition events. The init block starts long-lived Rx subscriptions
 * that fetch and save routes, correct the departure and destination places, track new messages,
 * send a destination picked while waiting, and compute the fare. Departure and destination results
 * go into BehaviorProcessors, which feed the place texts, the cancel button, the search-failed
 * flag and the fare. Every subscription is bound with autoDispose to this view model, so it ends
 * when the view model is cleared.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.autoDispose
import bi.AddressPlace
import bi.CoordinatePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import places.HasCoordinate
import jp.soldario.userapp.domain.model.place.NamedPlace
import bi.OrderDeparturePlace
import bi.RawDeparturePlace
import bi.isSpecified
import dagger.hilt.android.lifecycle.HiltViewModel
import app.message.repository.MessageRepository
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import jp.soldario.userapp.domain.model.ui.ImageSource
import ei.PlaceText
import ei.VisibleText
import ei.toPlaceText
import fl.PlaceRepository
import jp.soldario.userapp.model.repository.route.RouteRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.soldario.userapp.domain.model.OrderModel as Order
import jh.PlaceName
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.repository.drive.DriveRepository
import kf.DrawableIds
import kf.ResourceIds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import kp.CarAction
import kp.EditAreaAction
import jp.soldario.userapp.domain.usecase.top.WrappingCarAction
import analytics.AnalyticsTracker2
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import li.OrderInfoFare
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import base.BaseViewModel
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import nl.SubstituteCarState
import nl.ViewStatus
import ol.FareRanges
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.toOption
import org.threeten.bp.ZonedDateTime
import pl.normalizeAddress
import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot
import app.binding.util.ClickAction
import vg.CompanyDbRepository
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository
import app.datasource.LegalServiceAreaDbRepository
import jp.soldario.userapp.util.extentions.filterSome
import vk.toV3Observable
import app.datasource.AppConfigRepository
import zj.OrderInfoUseCase

@HiltViewModel
class OrderInfoViewModel @Inject constructor(
    private val analyticsEventProvider: Analytics,
    private val appState: AppState,
    appConfigRepository: AppConfigRepository,
    companyDbRepository: CompanyDbRepository,
    private val driveRepository: DriveRepository,
    messageRepository: MessageRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val placeRepository: PlaceRepository,
    private val routeRepository: RouteRepository,
    wrappingCarRepository: WrappingCarRepository,
    placeCorrectorDomainService: PlaceCorrectorDomainService,
    useCase: OrderInfoUseCase,
    launchSettingGoogleMapSchemeDbRepository: LaunchSettingGoogleMapSchemeDbRepository
) : BaseViewModel() {

    /**
     * Eagerly starts collecting when the view model is built and holds Option.None until the use
     * case emits. Each asFlowable() subscriber gets the latest order first and then every change.
     */
    private val order: StateFlow<Option<Order>> =
        useCase.order.stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * The default of false means the new-message LiveData starts hidden (GONE) until a real flag
     * arrives. toSerialized lets the init subscriptions call onNext from different threads.
     */
    private val newMessageProcessor: FlowableProcessor<Boolean> = BehaviorProcessor.createDefault(false).toSerialized()
    /**
     * PublishProcessor replays nothing, so a transition pushed while nobody is subscribed is lost.
     */
    private val activityTransitionProcessor: FlowableProcessor<ActivityTransitionAction> =
        PublishProcessor.create<ActivityTransitionAction>().toSerialized()
    private val dialogActionProcessor: FlowableProcessor<DialogAction> =
        PublishProcessor.create<DialogAction>().toSerialized()

    private val orderInfoFareProcessor: FlowableProcessor<OrderInfoFare> =
        BehaviorProcessor.create<OrderInfoFare>().toSerialized()

    /**
     * Filled only by the departure-correction subscription in init, and read by departurePlaceText
     * and the fare calculation.
     */
    private val departurePlaceProcessor: FlowableProcessor<HasCoordinate> =
        BehaviorProcessor.create<HasCoordinate>().toSerialized()
    /**
     * Filled only by the destination-correction subscription in init. Until it first emits, every
     * combineLatest that uses it (destinationMessage, cancelEnabled, searchFailed, cancelAction)
     * stays silent.
     */
    private val destinationPlaceProcessor: FlowableProcessor<Option<DestinationPlace>> =
        BehaviorProcessor.create<Option<DestinationPlace>>().toSerialized()

    val carWaitState: LiveData<FareResult> = appState.carWaitStateUpdate
        .map {
            when (it) {
                // NONE and SUBSTITUTE_CAR_WAIT show no label. The two car-wait states share the
                // waiting text, and CAR_ARRIVAL gets the arrived text.
                SubstituteCarState.NONE,
                SubstituteCarState.SUBSTITUTE_CAR_WAIT -> FareResult.empty()
                SubstituteCarState.CAR_WAIT,
                SubstituteCarState.CAR_WAIT_WILL_ARRIVE -> FareResult.fromResource(ResourceIds.order_info_car_waiting)
                SubstituteCarState.CAR_ARRIVAL -> FareResult.fromResource(ResourceIds.order_info_car_arrived)
            }
        }
        .toLiveData()

    val newMessage = newMessageProcessor.map {
        if (it) VisibleText(FareResult.fromResource(ResourceIds.order_info_new_message), View.VISIBLE)
        else VisibleText(FareResult.fromResource(ResourceIds.order_info_no_new_message), View.GONE)
    }.toLiveData()

    /**
     * Re-renders whenever a corrected departure is pushed, including repeats of the same place.
     */
    val departurePlaceText = departurePlaceProcessor.map { it.toPlaceText() }.toLiveData()

    val destinationMessage =
            Flowables.combineLatest(order.asFlowable(), destinationPlaceProcessor)
                .map { (orderOption, destinationPlace) ->
                    when {
                        // With no order at all, the destination shows the unset text, whatever the
                        // destination processor holds.
                        orderOption.isEmpty() -> {
                            PlaceText.Text(FareResult.fromResource(ResourceIds.order_info_destination_unset))
                        }
                        // get() is only reached after the first branch has ruled out an empty
                        // option. A late-settable order without a resolved destination shows
                        // Undecided instead of a blank.
                        orderOption.get().isLateDestinationSettable && destinationPlace.isEmpty() -> {
                            PlaceText.Undecided
                        }
                        else -> {
                            // Shows a resolved destination as its place text. An empty option
                            // here, on an order that is not late-settable, gives an empty text.
                            destinationPlace.map { it.toPlaceText() }.orNull()
                                ?: PlaceText.Text(FareResult.empty())
                        }
                    }
                }
                .toLiveData()

    /**
     * filterSome holds back emissions until an order exists. The unset icon appears under the same
     * condition that makes destinationMessage show Undecided; otherwise the drawable is null.
     */
    val cancelEnabled = Flowables.combineLatest(order.asFlowable().filterSome(), destinationPlaceProcessor)
            .map { (currentOrder, destinationPlace) ->
                if (currentOrder.isLateDestinationSettable && destinationPlace.isEmpty()) {
                    ImageSource.fromResource(DrawableIds.ic_destination_unset)
                } else {
                    ImageSource.fromDrawable(null)
                }
            }
            .toLiveData()

    /**
     * True only when the normal view is WAITING, no destination has been resolved and the order is
     * not flagged isSearchFailed. For example, WAITING with an empty destination and
     * isSearchFailed false gives true.
     */
    val searchFailed = Flowables.combineLatest(
            appState.viewStateOf(OrderType.NORMAL),
            order.asFlowable().filterSome(),
            destinationPlaceProcessor
        )
        .map { (viewState, currentOrder, destinationPlace) ->
            viewState.status == ViewStatus.WAITING && destinationPlace.isEmpty() && !currentOrder.isSearchFailed
        }
        .toLiveData()

    val activityTransitions = activityTransitionProcessor.toLiveData()

    val dialogActions = dialogActionProcessor.hide()

    // Shows a dialog while waiting for a car without a destination, otherwise opens the destination edit area
    val cancelAction: ClickAction = object : ClickAction {
        // firstOrError takes one snapshot of view state, order and destination, then finishes. If
        // no order exists yet, the click waits until one does.
        override fun onClick() {
            Flowables.combineLatest(
                    appState.viewStateOf(OrderType.NORMAL),
                    order.asFlowable().filterSome(),
                    destinationPlaceProcessor
                )
                .firstOrError()
                .map<Option<DialogAction>> { (viewState, currentOrder, destinationPlace) ->
                    if (viewState.status == ViewStatus.WAITING && !currentOrder.isLateDestinationSettable &&
                            destinationPlace.isEmpty()) {
                        // Only a WAITING order that cannot take a late destination and has no
                        // destination gets the NoWrappingCar dialog. Every other case falls
                        // through to the edit-area transition.
                        DialogAction.NoWrappingCar.toOption()
                    } else {
                        none()
                    }
                }
                .flatMap { action ->
                    if (action.isDefined()) {
                        // The dialog action is pushed inside the subscription, so it fires only
                        // once the chain is subscribed and not yet disposed.
                        Single.create<Any> { emitter ->
                            if (!emitter.isDisposed) {
                                dialogActionProcessor.onNext(action.get())
                            }
                        }
                    } else {
                        // Reads the destination processor again so the edit area opens with the
                        // current destination option, which may be none.
                        destinationPlaceProcessor.firstOrError()
                            .doOnSuccess { destination ->
                                activityTransitionProcessor.onNext(
                                    ActivityTransitionAction.EditArea(EditAreaRoot.DESTINATION, destination)
                                )
                            }
                    }
                }
                .autoDispose(this@OrderInfoViewModel)
                .subscribe()
        }
    }

    /**
     * Gets the shared processors, so anything it pushes into activityTransitionProcessor reaches
     * the activityTransitions LiveData.
     */
    val editAreaAction: EditAreaAction = EditAreaAction(
            this,
            orderInfoFareProcessor,
            activityTransitionProcessor
    )

    /**
     * Assigned in the init block once useCase.routeGetUseCase is passed to it.
     */
    val carAction: CarAction

    val wrappingCarAction: WrappingCarAction = WrappingCarAction(
            this, appConfigRepository, wrappingCarRepository, dialogActionProcessor)

    /**
     * The string passed in is sent under the DESTINATION_ADDRESS key. requestWrappingCar passes
     * the formatted destination address here.
     */
    fun logDestinationSetting(orderNo: String) {
        analyticsEventProvider.track(AnalyticsData(AnalyticsEventType.DESTINATION_SETTING, mapOf(
                EventParamsKey.DESTINATION_ADDRESS to orderNo)))

    }

    /**
     * Sends the order number under ORDER_NO together with a VALUE entry.
     */
    fun logLateDestinationSetting(orderNo: String) {
        analyticsEventProvider.track(AnalyticsData(AnalyticsEventType.LATE_DESTINATION_SETTING, mapOf(
                EventParamsKey.VALUE to "",
                EventParamsKey.ORDER_NO to orderNo
        )))
    }

    /**
     * Sends the new destination for this order number through driveRepository. Both analytics
     * events are logged only inside the completion callback, and only when the destination is an
     * AddressPlace.
     */
    fun requestWrappingCar(order: Order, destination: HasCoordinate) {
        driveRepository.updateDestination(order.orderNo.toString(), destination) {
            if (destination is AddressPlace) {
                logLateDestinationSetting(order.orderNo.toString())
                logDestinationSetting(destination.address.formatted.toString())
            }
        }
    }

    /**
     * One-shot dialog requests sent through dialogActionProcessor. WrappingCar carries a content
     * URL, and NoWrappingCar carries nothing.
     */
    sealed interface DialogAction {
        data class WrappingCar(val contentUrl: String) : DialogAction

        object NoWrappingCar : DialogAction
    }

    /**
     * Screen transitions sent through activityTransitionProcessor. EditArea carries which field to
     * edit and the current destination option.
     */
    sealed interface ActivityTransitionAction {

        data class EditArea(val editAreaRoot: EditAreaRoot, val place: Option<DestinationPlace>) : ActivityTransitionAction

        object NoEditArea : ActivityTransitionAction
    }

    init {
        // Passes useCase.routeGetUseCase to CarAction so the field declared above is set before
        // the subscriptions start.
        this.carAction = CarAction(this, useCase.routeGetUseCase)

        // Fetches the route whenever departure or destination of the active order changes
        order.asFlowable()
            .filter { it.orNull()?.isActiveOrder() == true }
            .map { it.get() }
            .filter { it.destination != null }
            .distinctUntilChanged { it -> it.departureLatLng to it.destination }
            .distinctUntilChanged()
            .switchMapCompletable { currentOrder ->
                val departure = currentOrder.departureLatLng
                // checkNotNull cannot fail here because the filters above have already dropped
                // orders without a destination.
                val destination = checkNotNull(currentOrder.destination).latLng
                // Normal fare fetches a regular route. Predetermined fetches by
                // predeterminedRouteId when the order has one, and falls back to a lookup by
                // coordinates otherwise.
                val route = when (currentOrder.fareType) {
                    FareType.Normal -> routeRepository.fetchRoute(departure, destination, false)
                    FareType.Predetermined -> currentOrder.predeterminedRouteId
                        ?.let { routeRepository.fetchPredeterminedRouteById(it) }
                        ?: routeRepository.fetchPredeterminedRoute(departure, destination)
                }
                // Successful routes are saved. onErrorComplete swallows failures, so one failed
                // fetch does not end the outer stream. switchMapCompletable cancels a fetch that
                // is still running when a new departure and destination pair arrives.
                route.doOnSuccess { routeRepository.saveRoute(it) }
                    .ignoreElement()
                    .onErrorComplete()
            }
            .autoDispose(this)
            .subscribe()

        // Runs for every emission of an active order. It has no distinct filter, so status-only
        // changes also trigger a new departure correction.
        order.asFlowable()
            .filter { it.orNull()?.isActiveOrder() == true }
            .map {
                // get() is reached only after the filter above has confirmed the option holds an
                // active order.
                val currentOrder = it.get()
                Triple(currentOrder.departureLatLng, currentOrder.departureName, currentOrder.departureAddress)
            }
            .flatMapSingle { (latLng, departureName, departureAddress) ->
                val rawPlace = RawDeparturePlace(latLng, PlaceName(departureAddress, departureAddress), departureName)
                // The fallback is built from the same order fields, but with the name and address
                // in swapped roles compared to rawPlace. It is used when correction fails, so the
                // stream keeps emitting.
                val fallbackPlace = OrderDeparturePlace(latLng, PlaceName(departureName, departureName), departureAddress)
                placeCorrectorDomainService.correctDeparture(rawPlace).onErrorReturnItem(fallbackPlace)
            }
            .doOnNext {
                // Stores the corrected departure in placeRepository before it reaches
                // departurePlaceProcessor.
                placeRepository.setDeparturePlace(OrderType.NORMAL, it)
            }
            .autoDispose(this)
            .subscribe(departurePlaceProcessor)

        // An active order without a destination pushes an empty option. One with a destination
        // pushes the corrected place.
        order.asFlowable()
            .filter { it.orNull()?.isActiveOrder() == true }
            .map { it.get().destination.toOption().map { destination -> CoordinatePlace(destination.latLng) } }
            .flatMapMaybe { destination ->
                if (destination.isDefined()) {
                    // A failed correction completes the Maybe without a value, so the processor
                    // keeps its previous destination instead of being cleared.
                    placeCorrectorDomainService.correctDestination(destination.get()).map { it.toOption() }
                        .onErrorComplete()
                } else {
                    Single.just(none<DestinationPlace>()).toMaybe()
                }
            }
            .autoDispose(this)
            .subscribe(destinationPlaceProcessor)

        // Only changes to the new-message flag pass through. On backpressure only the latest value
        // is kept.
        val newMessageUpdate = messageRepository.newMessageSubject.distinctUntilChanged()
            .toV3Observable()
            .toFlowable(BackpressureStrategy.LATEST)
        // Keeps only the view type, and only when it changes.
        val activeViewType = appState.activeViewState.map { it.type }.distinctUntilChanged()
        Flowables.combineLatest(newMessageUpdate, activeViewType)
            .combineLatest(order.asFlowable())
            .map { (message, orderOption) -> Triple(message.first, message.second, orderOption) }
            .filter { (_, viewType, orderOption) ->
                val currentOrder = orderOption.orNull()
                // The flag is forwarded only for an existing order with reserve code NORMAL while
                // the active view type is NORMAL. In every other case the previous flag stays
                // shown.
                currentOrder != null && viewType == OrderType.NORMAL && currentOrder.reserveCode == ReserveCode.NORMAL
            }
            .autoDispose(this)
            .subscribe { (hasNewMessage) ->
                newMessageProcessor.onNext(hasNewMessage)
            }

        // Sends a destination chosen while waiting for a car to an order that has none yet
        placeRepository.destinationPlace(OrderType.NORMAL).toV3Observable().toFlowable(BackpressureStrategy.LATEST)
            .combineLatest(appState.viewStateOf(OrderType.NORMAL), order.asFlowable())
            .doOnNext { (destination, viewState, orderOption) ->
                val currentOrder = orderOption.orNull()
                // Runs on every change of the picked destination, the view state or the order.
                if (currentOrder != null) {
                    val isSpecified = destination.isSpecified()
                    val isNormalReserve = currentOrder.reserveCode == ReserveCode.NORMAL
                    val isWaiting = viewState.status == ViewStatus.WAITING
                    val destinationLatLng = currentOrder.destination?.latLng
                    // A destination with latitude or longitude exactly 0.0 counts as missing. For
                    // example, (35.0, 0.0) gives hasDestination false.
                    val hasDestination = destinationLatLng != null &&
                            destinationLatLng.latitude != 0.0 && destinationLatLng.longitude != 0.0
                    // All four conditions must hold: a specified pick, a normal reservation, the
                    // WAITING status and no stored destination. Only then is the order updated.
                    if (isSpecified && isNormalReserve && isWaiting && !hasDestination) {
                        requestWrappingCar(currentOrder, destination)
                    }
                }
            }
            .autoDispose(this)
            .subscribe()

        // Work moves to the computation scheduler. Only active orders with a destination pass the
        // filter.
        val activeOrder = order.asFlowable()
            .observeOn(Schedulers.computation())
            .filter {
                val currentOrder = it.orNull()
                currentOrder != null && currentOrder.isActiveOrder() && currentOrder.destination != null
            }
            .map { it.get() }
            .distinctUntilChanged { it -> it.taxiCompany.meterFareEnabled ?: false }
        // Keeps only the latest route update on backpressure.
        val routeUpdate = routeRepository.routeUpdate().toV3Observable().toFlowable(BackpressureStrategy.LATEST)
        activeOrder.combineLatest(routeUpdate)
            .flatMapSingle { (currentOrder, data) ->
                if ((currentOrder.taxiCompany.meterFareEnabled ?: false) &&
                        (data.fareType == FareType.Predetermined || data.isEmpty())) {
                    // When the company has the meter fare enabled but the current route is
                    // predetermined or empty, a regular route is fetched and saved. On failure the
                    // existing route data is kept.
                    routeRepository.fetchRoute(
                        currentOrder.departureLatLng,
                        checkNotNull(currentOrder.destination).latLng,
                        false
                    ).doOnSuccess { routeRepository.saveRoute(it) }
                        .onErrorReturnItem(data)
                } else {
                    Single.just(data)
                }
            }
            .autoDispose(this)
            .subscribe()

        // A separate subscription to route updates, used only for the fare.
        val fareRouteUpdate = routeRepository.routeUpdate().toV3Observable().toFlowable(BackpressureStrategy.LATEST)
        // Emits once all three inputs have a value, so no fare is computed until a departure has
        // been corrected. Inactive orders are dropped before companies are joined in.
        Flowables.combineLatest(fareRouteUpdate, order.asFlowable(), departurePlaceProcessor)
            .filter { (_, orderOption, _) -> orderOption.orNull()?.isActiveOrder() == true }
            .combineLatest(companyDbRepository.companies().asFlowable())
            .flatMapSingle { (routeState, companies) ->
                rxSingle {
                    // The rxSingle block runs as a coroutine, which allows the suspend database
                    // lookups inside it.
                    val (route, orderOption, departurePlace) = routeState
                    // Narrows the company list to entries whose companyCode matches the order's
                    // taxi company.
                    val orderCompanies = companies.filter {
                        it.companyCode == orderOption.get().taxiCompany.companyCode
                    }
                    // A selected route with empty data is cleared from the repository. The fare
                    // below is still computed from the route already in hand.
                    if (route.selectedRoute.isEmptyData()) {
                        routeRepository.clearRoute()
                    }
                    val serviceArea = legalServiceAreaDbRepository.findServiceArea(departurePlace)
                    // The fare is chosen in order: an empty route gives NoRoute, a predetermined
                    // fare type shows its fixed fare and toll flag, and anything else computes a
                    // meter range.
                    val fare = when {
                        route.isEmpty() -> OrderInfoFare.NoRoute
                        route.fareType == FareType.Predetermined -> OrderInfoFare.Fare.Predetermined(
                            FareResult.fromString(route.selectedRoute.predeterminedFare),
                            route.selectedRoute.hasTollRoad()
                        )
                        else -> {
                            // The address used for the meter calculation is the place name for a
                            // NamedPlace, the normalized formatted address for an AddressPlace,
                            // and an empty string for any other place.
                            val address = when (departurePlace) {
                                is NamedPlace -> departurePlace.name.toString()
                                is AddressPlace -> normalizeAddress(departurePlace.address.formatted.toString())
                                else -> ""
                            }
                            val (lowerFare, upperFare) = route.selectedRoute.getMeterFare(
                                ZonedDateTime.now(), address, serviceArea, orderCompanies
                            )
                            val setting = launchSettingGoogleMapSchemeDbRepository.get()
                            // When a launch setting exists and FareRanges.isWithin accepts the
                            // computed upper and lower fares against its bounds, the setting's
                            // lower and upper values are shown. Otherwise the computed pair is
                            // shown.
                            if (setting != null &&
                                    FareRanges.isWithin(upperFare, lowerFare, setting.upperFare, setting.lowerFare)) {
                                OrderInfoFare.Fare.Meter(
                                    FareResult.fromString(setting.lowerFare.toString()),
                                    FareResult.fromString(setting.upperFare.toString())
                                )
                            } else {
                                OrderInfoFare.Fare.Meter(
                                    FareResult.fromString(lowerFare.toString()),
                                    FareResult.fromString(upperFare.toString())
                                )
                            }
                        }
                    }
                    // Pushes the fare into the shared processor that EditAreaAction also received.
                    orderInfoFareProcessor.onNext(fare)
                }
            }
            .autoDispose(this)
            .subscribe()
    }
}
