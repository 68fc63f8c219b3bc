/*
 * Keeps two independent pairs of departure and destination places, one for normal orders and one
 * for reservations, each in its own SubjectPlaceStore, plus a geocode error flag. The OrderType
 * methods send reads, streams and writes to the matching store, so the two order kinds never see
 * each other's selections. Each store starts at NoPlace and drops a write equal to its current
 * value unless forced. It also logs an analytics event per landmark when a composite suggested
 * departure is replaced by a non-composite place. The geocode error flag goes through a serialized
 * processor and is read back as a deduplicated Flowable.
 */
package app.search

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.rx.Change
import app.rx.ChangeOperators
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.core.Observable
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.SuggestedPlaceInteractionType
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.state.OrderType

// Models the user's selections for departure and destination.
class PlaceSelection(
) {
    /**
     * Normal and reservation selections live in separate stores, so writing one leaves the other
     * untouched.
     */
    private val normalStore: PlaceStore = SubjectPlaceStore()
    private val reservationStore: PlaceStore = SubjectPlaceStore()

    /**
     * Starts at false so a new subscriber to isGeocodeError gets a value at once; toSerialized
     * lets setGeocodeError be called from more than one thread.
     */
    private val geocodeErrorSubject: FlowableProcessor<Boolean> = BehaviorProcessor.createDefault(false)
        .toSerialized()

    fun departurePlaceFor(orderType: OrderType): DeparturePlace = when(orderType) {
        OrderType.NORMAL -> departurePlace()
        OrderType.RESERVATION -> reservationDeparturePlace()
    }

    fun departurePlace(): DeparturePlace = normalStore.currentDeparture

    fun reservationDeparturePlace(): DeparturePlace = reservationStore.currentDeparture

    fun reservationDestinationPlace(): DestinationPlace = reservationStore.currentDestination

    /**
     * Repeated equal values, e.g. false then false from setGeocodeError, reach subscribers only
     * once; a new subscriber first receives the latest value.
     */
    fun isGeocodeError(): Flowable<Boolean> {
        return geocodeErrorSubject
            .distinctUntilChanged()
    }

    fun destinationPlace(): DestinationPlace = normalStore.currentDestination

    fun departureStream(): Observable<DeparturePlace> = normalStore.departureStream

    fun departureStreamFor(orderType: OrderType): Observable<DeparturePlace> = when(orderType) {
        OrderType.NORMAL -> departureStream()
        OrderType.RESERVATION -> reservationDepartureStream()
    }

    /**
     * Blocks only until the first item; the store's subject replays its current value (NoPlace at
     * start), so this returns the current departure's display names at once.
     */
    fun displayNamesFor(orderType: OrderType): DisplayNames = departureStreamFor(orderType).blockingFirst().displayNames

    fun reservationDepartureStream(): Observable<DeparturePlace> = reservationStore.departureStream

    fun destinationStream(): Observable<DestinationPlace> = normalStore.destinationStream

    fun reservationDestinationStream(): Observable<DestinationPlace> = reservationStore.destinationStream

    fun destinationPlaceFor(orderType: OrderType): DestinationPlace = when(orderType) {
        OrderType.NORMAL -> destinationPlace()
        OrderType.RESERVATION -> reservationDestinationPlace()
    }

    fun destinationStreamFor(orderType: OrderType): Observable<DestinationPlace> = when(orderType) {
        OrderType.NORMAL -> destinationStream()
        OrderType.RESERVATION -> reservationDestinationStream()
    }

    /**
     * With force true the place is pushed even when it equals the current one, so stream
     * subscribers see it again; otherwise an equal place is dropped.
     */
    fun setDeparturePlace(orderType: OrderType, place: DeparturePlace, force: Boolean = false) {
        when(orderType) {
            OrderType.NORMAL -> setNormalDeparture(place, force)
            OrderType.RESERVATION -> setReservationDeparture(place, force)
        }
    }

    fun setDestinationPlace(orderType: OrderType, place: DestinationPlace, force: Boolean = false) {
        when(orderType) {
            OrderType.NORMAL -> setNormalDestination(place, force)
            OrderType.RESERVATION -> setReservationDestination(place, force)
        }
    }

    fun setNormalDeparture(place: DeparturePlace, force: Boolean) {
        normalStore.setDeparture(place, force)
    }

    fun setReservationDeparture(place: DeparturePlace, force: Boolean) {
        reservationStore.setDeparture(place, force)
    }

    fun setNormalDestination(place: DestinationPlace, force: Boolean) {
        normalStore.setDestination(place, force)
    }

    fun setReservationDestination(place: DestinationPlace, force: Boolean) {
        reservationStore.setDestination(place, force)
    }

    fun setGeocodeError(geocodeError: Boolean) {
        geocodeErrorSubject.onNext(geocodeError)
    }

    /**
     * Storage for one order type: current values are read synchronously and changes are observed
     * as streams.
     */
    internal interface PlaceStore {
        val departureStream: Observable<DeparturePlace>
        val currentDeparture: DeparturePlace
        val destinationStream: Observable<DestinationPlace>
        val currentDestination: DestinationPlace
        fun setDeparture(place: DeparturePlace, force: Boolean)
        fun setDestination(place: DestinationPlace, force: Boolean)
    }

    /**
     * Each subject holds the latest place and replays it to new subscribers, which is what the
     * current values and streams read from.
     */
    internal class SubjectPlaceStore : PlaceStore {
        private val departurePlaceSubject: BehaviorSubject<DeparturePlace> = BehaviorSubject.createDefault<DeparturePlace>(
            NoPlace
        )
        private val destinationPlaceSubject: BehaviorSubject<DestinationPlace> = BehaviorSubject.createDefault<DestinationPlace>(
            NoPlace
        )
        /**
         * Runs at construction, so each departure change from then on is seen. Because
         * distinctUntilChanged sits before the change pairing, a forced re-set of the same place
         * produces no change here.
         */
        init {
           // Logs a suggestion failure when a composite suggested departure is replaced by another place.
           ChangeOperators.toChanges(departurePlaceSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged())
                .filter(CompositeSuggestionFilter)
                .doOnNext(SuggestFailureLogger)
                .subscribe()
        }

        /**
         * hide() hands out only an Observable, so callers cannot push into the subject and bypass
         * the equality check in setDeparture.
         */
        override val departureStream: Observable<DeparturePlace> get() = departurePlaceSubject.hide()

        /**
         * The subject is created with NoPlace and RxJava 3 rejects null items, so a value is
         * always present; checkNotNull only turns the nullable type into a non-null one.
         */
        override val currentDeparture: DeparturePlace get() = checkNotNull(departurePlaceSubject.value)

        override val destinationStream: Observable<DestinationPlace> get() = destinationPlaceSubject.hide()

        override val currentDestination: DestinationPlace get() = checkNotNull(destinationPlaceSubject.value)

        /**
         * Compares by equals: with current NoPlace and place NoPlace, force false returns and
         * emits nothing, while force true emits NoPlace again.
         */
        override fun setDeparture(place: DeparturePlace, force: Boolean) {
            if (currentDeparture == place && !force) {
                return
            }
            departurePlaceSubject.onNext(place)
        }

        override fun setDestination(place: DestinationPlace, force: Boolean) {
            if (currentDestination == place && !force) {
                return
            }
            destinationPlaceSubject.onNext(place)
        }

        /**
         * Passes only a change whose previous value is a CompositeSuggestedPlace and whose current
         * value is present and not one; composite to composite, or an absent side, is filtered
         * out. Typed as Any, so anything other than a Change fails the cast.
         */
        object CompositeSuggestionFilter: Predicate<Any> {
            private fun matches(it: Change<*>) = it.previousValue.isPresent()
                    && it.previousValue.unwrap() is CompositeSuggestedPlace
                    && it.currentValue.isPresent()
                    && it.currentValue.unwrap() !is CompositeSuggestedPlace
            
            override fun test(it: Any): Boolean = matches(it as Change<*>)
        }

        /**
         * Sends one PICKUP_SUGGEST_FAIL event per landmark id of the replaced place, with ID
         * "landmarkId-suggestedId", e.g. landmark 7 of suggestion 42 gives "7-42"; no landmark ids
         * means no events. The unwrap and cast depend on the filter having already checked the
         * previous value.
         */
        object SuggestFailureLogger: Consumer<Any> {
            private fun logSuggestFailures(it: Change<*>) {
                val place = it.previousValue.unwrap() as CompositeSuggestedPlace
                for (id in place.suggested.landmarkIds) {
                    AnalyticsTracker2.track(
                        AnalyticsData(
                            AnalyticsEventType.PICKUP_SUGGEST_FAIL,
                            mapOf(
                                EventParamsKey.ID to "$id-${place.suggested.id}",
                                EventParamsKey.TYPE to SuggestedPlaceInteractionType.MARKER.value,
                            ),
                        )
                    )
                }
            }
            
            override fun accept(t: Any) = logSuggestFailures(t as Change<*>)
        }
    }
}
