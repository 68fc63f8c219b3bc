/*
 * Derives the departure and destination pins for the map from the current view state, the
 * reservation choice from the token flow, the active order and the place selections. Two
 * independent pipelines in init push into departureSubject and destinationSubject, which are also
 * exposed as LiveData, and eitherEmpty reads both subjects. Each pipeline is paired with
 * googleMapReady, so neither pushes a pin until that flowable has emitted at least once; the
 * subjects show none until then.
 */
package jp.soldario.userapp.viewmodel.top.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import autodispose2.autoDispose
import base.BaseViewModel
import choice.Choice
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.optionOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import app.map.pin.MapPin
import places.HasCoordinate
import app.di2.ResourceIds2
import app.search.PlaceSelection

/**
 * マップ上に表示するマーカーについてのViewModel。
 * 状況に応じて表示するマーカーの位置を制御する。
 */
class MapMarkerViewModel(
    parent: BaseViewModel,
  appState: AppState,
  order: Flow<Option<OrderModel>>,
  placeRepository: PlaceSelection,
  reserveOrderRepository: SessionRepository,
  googleMapReady: Flowable<Boolean>
) : BaseViewModel(parent) {

    /**
     * Holds the latest departure pin, starting at none so LiveData observers and eitherEmpty get a
     * value before the pipeline emits; toSerialized makes concurrent pushes into it arrive one at
     * a time.
     */
    val departureSubject: FlowableProcessor<Option<MapPin>> =
        BehaviorProcessor.createDefault(none<MapPin>()).toSerialized()

    /**
     * Same as departureSubject, for the destination pin pushed by the second pipeline in init.
     */
    val destinationSubject: FlowableProcessor<Option<MapPin>> =
        BehaviorProcessor.createDefault(none<MapPin>()).toSerialized()

    val departureLiveData: LiveData<Option<MapPin>>

    val destinationLiveData: LiveData<Option<MapPin>>

    init {
        // LiveData views of the subjects; because they are behavior processors, an observer that
        // becomes active receives the current pin at once.
        this.departureLiveData = LiveDataReactiveStreams.fromPublisher(this.departureSubject)

        this.destinationLiveData = LiveDataReactiveStreams.fromPublisher(destinationSubject)

        // combineLatest waits until view state, choice and order have each emitted once; switchMap
        // then drops the previous inner stream on every change, so a place stream from an earlier
        // case cannot override the current one.
        Flowables.combineLatest(
            appState
                .observeCurrentViewState()
                .distinctUntilChanged(),
            reserveOrderRepository.tokenFlow().asFlowable(),
            order.asFlowable()
                .distinctUntilChanged()
        )
            .switchMap { (orderStatus, choice, orderOption) ->
                when (orderStatus.orderType) {
                    OrderType.NORMAL -> {
                        val model = orderOption.getOrNull()
                        // Example: a NORMAL order whose search has not finished pins its own
                        // departurePoint and ignores the place selection; once the search
                        // finishes, or with no order, the pin follows the selected places.
                        if (model != null && !model.isSearchFinished) {
                            return@switchMap Flowable.just<Option<MapPin>>(
                                optionOf(
                                    MapPin.Departure(
                                        ResourceIds2.NORMAL_DEPARTURE,
                                        model.departurePoint
                                    )
                                )
                            )
                        } else {
                            // The departure survives only as OrderStateFallback allows: with no
                            // destination selected and state BEFORE, no departure pin is shown. A
                            // RESERVING state here makes the fallback throw, which errors this
                            // pipeline and terminates departureSubject.
                            return@switchMap Flowables.combineLatest(
                                    departureCoordinates(placeRepository,
                                        OrderType.NORMAL
                                    ),
                                    destinationCoordinates(placeRepository,
                                        OrderType.NORMAL)
                                )
                                    .map(OrderStateFallback(orderStatus))
                                    .map(DepartureCoordinateMapper)
                        }
                    }

                    OrderType.RESERVATION -> {
                        // SecondChoice shows no departure pin; the other two choices follow the
                        // reservation departure selection.
                        return@switchMap when (choice) {
                            is Choice.FirstChoice -> departureCoordinates(placeRepository,
                                OrderType.RESERVATION
                            ).distinctUntilChanged()

                            is Choice.SecondChoice -> Flowable.just<Option<LatLng>>(
                                none<LatLng>()
                            )

                            is Choice.ThirdChoice -> departureCoordinates(placeRepository,
                                OrderType.RESERVATION
                            ).distinctUntilChanged()
                        }
                            .map(DepartureReservationMapper)
                    }
                }
            }
            .distinctUntilChanged()
            .combineLatest(googleMapReady)
            .map(MarkerSelector)
            .autoDispose(this)
            .subscribe(departureSubject)

        // Mirrors the departure pipeline but never applies OrderStateFallback, and also drops
        // repeated state, choice and order triples before switchMap.
        Flowables.combineLatest(
            appState
                .observeCurrentViewState()
                .distinctUntilChanged(),
            reserveOrderRepository.tokenFlow().asFlowable(),
            order
                .asFlowable()
                .distinctUntilChanged()
        )
            .distinctUntilChanged()
            .switchMap { (orderStatus, choice, orderOption) ->
                when (orderStatus.orderType) {
                    OrderType.NORMAL -> {
                        val model = orderOption.getOrNull()
                        // An unfinished NORMAL order pins its own destination point, or nothing
                        // when the order has no destination.
                        if (model != null && !model.isSearchFinished) {
                            return@switchMap Flowable.just<Option<LatLng>>(
                                optionOf<LatLng>(
                                    model.destination?.destinationPoint
                                )
                            )
                        } else {
                            return@switchMap destinationCoordinates(
                                placeRepository,
                                OrderType.NORMAL
                            )
                        }
                    }

                    OrderType.RESERVATION -> {
                        // SecondChoice hides the destination pin just as it hides the departure
                        // pin.
                        return@switchMap when (choice) {
                            is Choice.SecondChoice -> Flowable.just<Option<LatLng>>(
                                none<LatLng>()
                            )

                            is Choice.FirstChoice, is Choice.ThirdChoice -> destinationCoordinates(placeRepository,
                                OrderType.RESERVATION)
                        }
                    }
                }
            }
            .map(DestinationCoordinateMapper)
            .distinctUntilChanged()
            .combineLatest(googleMapReady)
            .map(DestinationMarkerSelector)
            .autoDispose(this)
            .subscribe(destinationSubject)
    }

    private fun departureCoordinates(placeRepository: PlaceSelection, type: OrderType):
            Flowable<Option<LatLng>> {
        return toFlowable(placeRepository
            .departureStreamFor(type))
    }

    private fun destinationCoordinates(placeRepository: PlaceSelection, type: OrderType):
            Flowable<Option<LatLng>> {
        return toFlowable(placeRepository.destinationStreamFor(type))
    }

    /**
     * Emits true while at least one pin is present and false when both are empty; both subjects
     * start at none, so the first value is false, and repeats are dropped.
     */
    fun eitherEmpty(): Flowable<Boolean> {
        return Flowables.combineLatest(departureSubject,
            destinationSubject)
            .map(EitherEmptyPredicate)
            .distinctUntilChanged()
    }

    /**
     * Maps each place to a coordinate; BackpressureStrategy.LATEST keeps only the newest
     * coordinate when downstream lags.
     */
    private fun toFlowable(places: Observable<out HasCoordinate>): Flowable<Option<LatLng>> {
        return places.map(PlaceToCoordinate)
            .toFlowable(BackpressureStrategy.LATEST)
    }
}
