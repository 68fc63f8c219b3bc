/*
 * Works out which restricted areas apply to the current order and whether the restricted-area
 * display should show. On refresh requests, areas are loaded into a behaviour processor and then
 * combined with the order type and a pickup time. Normal orders filter with no time; reservations
 * use the chosen slot time or, when none is set, a computed earliest reservable time. Visibility
 * combines the active view state and login state, reads the first destination for the order type
 * and the latest price pushed through updatePrice, and requires every check to pass.
 */
package jp.soldario.userapp.domain.service.impl

import choice.Choice
import io.reactivex.rxjava3.schedulers.Schedulers
import app.drivedata.RestrictedAreaCache
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.data.repository.ScheduleRepository
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.isUnset
import jp.soldario.userapp.model.datastore.local.config.RestrictedAreaData
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals.empty
import jp.soldario.userapp.util.optionOf
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import org.threeten.bp.ZonedDateTime
import app.booking.data.PickupTime
import app.rx.FlowableBundle
import app.rx.alignToMinutes
import app.search.PlaceSelection
import jp.soldario.userapp.domain.service.RestrictedAreaDomainService
import time.SystemTimeProvider
import java.util.concurrent.TimeUnit

class RestrictedAreaDomainServiceImpl(
    private val scope: CoroutineScope,
    private val appState: AppState,
    private val placeRepository: PlaceSelection,
    private val restrictedAreaRepository: RestrictedAreaCache,
    reserveRepository: ReserveOrderListRepository,
    private val reserveOrderRepository: SessionRepository,
    private val systemTimeProvider: SystemTimeProvider,
    private val appConfigRepository: AppSettingsRepository,
    private val reserveSlotRepository: ScheduleRepository
) : RestrictedAreaDomainService {

    /**
     * Started eagerly in scope so that NextDateTimeCalculator can read value synchronously; it
     * holds Option.None until the repository emits.
     */
    private val reserveStatus = reserveRepository.activeReserveOrdersFlow()
        .stateIn(scope, SharingStarted.Eagerly, Option.None)

    /**
     * Refresh requests; serialized so that onNext calls from several threads are delivered in
     * order before the debounce in init.
     */
    private val refreshSignal = PublishProcessor.create<Unit>().toSerialized()

    /**
     * Latest price per order type, both starting at 15, which is above the 13 threshold in
     * VisibilityCheck, so the price check passes until updatePrice pushes 13 or less. Behaviour
     * processors replay the current price to each new subscriber, which awaitFirst in
     * restrictedAreaVisibilityUpdates relies on.
     */
    private val pricesByOrderType =
        FlowableBundle(
            mapOf(
                OrderType.NORMAL to BehaviorProcessor.createDefault(15f).toSerialized(),
                OrderType.RESERVATION to BehaviorProcessor.createDefault(15f).toSerialized()
            )
        )

    /**
     * Starts empty, so sharedRestrictedAreaData emits an empty filtered list until the first
     * refresh delivers areas.
     */
    private val restrictedAreas = BehaviorProcessor.createDefault(listOf<RestrictedAreaData>()).toSerialized()

    /**
     * Starts empty, so a reservation uses the earliest reservable time until a pickup time is chosen.
     */
    private val quickSetupDateTime = BehaviorProcessor.createDefault<Option<ZonedDateTime>>(empty()).toSerialized()

    /**
     * Recomputed whenever the order type, the area list or the selected time changes.
     * flatMapSingle lets the reservation branch run a suspend lookup per combination, and the
     * final distinctUntilChanged drops lists equal to the previous one.
     */
    private val sharedRestrictedAreaData: Flowable<List<RestrictedAreaData>> =
        Flowables.combineLatest(
            appState.getOrderTypeState().asFlowable(),
            restrictedAreas,
            quickSetupDateTime.distinctUntilChanged()
        ).flatMapSingle { (state, areas, selectedTime) ->
            when (state) {
                // Normal orders filter with no time, so isRestricted receives null.
                OrderType.NORMAL ->
                    Single.just<Option<ZonedDateTime>>(empty())

                OrderType.RESERVATION ->
                    if (selectedTime.isSome()) {
                        Single.just(selectedTime)
                    } else {
                        // With no slot chosen yet, this reads the clock and the minute offset
                        // inside a coroutine; NextDateTimeCalculator then turns them into the
                        // earliest reservable time.
                        rxSingle {
                            val now = systemTimeProvider.now()
                            // The value from this call is used as the offset in minutes.
                            val offsetMinutes = appConfigRepository.saveNotificationSettings()
                            now to offsetMinutes
                        }
                            .map(NextDateTimeCalculator(this))
                    }
            }.map(DateTimeAreaPairer(areas))
        }
            .map(RestrictedAreaFilter)
            .distinctUntilChanged()

    init {
        // Reloads the restricted areas whenever a refresh is requested
        refreshSignal
            .debounce(30, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .map<List<RestrictedAreaData>> {
                // Uses the cached list when present. Otherwise it starts a load and emits an empty
                // list, so loaded areas only appear once a later refresh finds them in the cache.
                restrictedAreaRepository.getRestrictedAreas()
                    ?: run {
                        restrictedAreaRepository.loadRestrictedAreas()
                        emptyList()
                    }
            }
            .throttleLatest(1, TimeUnit.SECONDS)
            .subscribe(restrictedAreas)

        // Feeds the pickup time chosen in the reservation slot into the quick setup time
        reserveSlotRepository.scheduleStateFlow()
            .let { source ->
                flow {
                    // Null schedule states are skipped, so clearing the slot leaves the previous
                    // time in quickSetupDateTime instead of resetting it to empty.
                    source.collect { value ->
                        value
                            ?.let(PickupTime.TimeResolver::toZonedDateTime)
                            ?.let { pt ->
                                emit(pt)
                            }
                    }
                }
            }
            .asFlowable()
            .map(DateTimeToOptionalMapper)
            .subscribe(quickSetupDateTime)
    }

    /**
     * Pushes a new price so that visibility is re-evaluated; the bundle holds processors only for
     * NORMAL and RESERVATION.
     */
    override fun updatePrice(orderType: OrderType, f: Float) {
        (pricesByOrderType.get(orderType) as FlowableProcessor<Float>).onNext(f)
    }

    /**
     * hide() keeps callers from reaching the underlying Flowable's identity.
     */
    override fun getSharedRestrictedAreaData(): Flowable<List<RestrictedAreaData>> =
        sharedRestrictedAreaData.hide()

    /**
     * For each combined emission, waits for the first destination of the current order type and
     * the current price, then emits the visibility result. The login state only triggers a
     * recomputation, and its value is unused. The destination check yields true when the
     * destination is unset or has no display names.
     */
    override fun restrictedAreaVisibilityUpdates(): Flow<Boolean> =
        combine(
            appState.observeActiveViewState(),
            reserveOrderRepository.loginStateFlow()
        ) { orderStatus, _ ->
            val isDestinationValid: Boolean =
                placeRepository
                    .destinationStreamFor(orderStatus.orderType)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .map(DestinationLocatedCheck)
                    .awaitFirst()

            (pricesByOrderType.get(orderStatus.orderType) as FlowableProcessor<Float>)
                .distinctUntilChanged()
                .map(VisibilityCheck(this, orderStatus, isDestinationValid))
                .distinctUntilChanged()
                .awaitFirst()
        }

    override fun refresh() {
        refreshSignal.onNext(Unit)
    }

    /**
     * A normal order counts only while its state is BEFORE; a reserve order counts when the
     * account info equals Choice.SecondChoice.INSTANCE.
     */
    private fun isRestrictionActive(orderStatus: OrderStatus2): Boolean =
        when (orderStatus) {
            is OrderStatus2.Normal ->
                orderStatus.orderState == OrderState.BEFORE

            is OrderStatus2.Reserve ->
                reserveOrderRepository.getAccountInfo() == Choice.SecondChoice.INSTANCE
        }

    // Earliest reservable time: now plus the configured offset and, if present, the reserve order's extra minutes
    private class NextDateTimeCalculator(private val service: RestrictedAreaDomainServiceImpl) : Function<Pair<ZonedDateTime, Int>, Option<ZonedDateTime>> {
        override fun apply(p: Pair<ZonedDateTime, Int>): Option<ZonedDateTime> {
            val (dateTime, offsetMinutes) = p
            // Read synchronously from the eagerly started state flow, so it may still be None if
            // the reserve list has not emitted yet.
            val status = service.reserveStatus.value

            // For example, at 10:00:30 with an offset of 30 and availablePeriodStartMinute 15,
            // this adds 46 minutes to give 10:46:30. Without a reserve order only 31 minutes are
            // added, giving 10:31:30. The extra minute keeps the result after now plus the offset.
            val nextDateTime = when {
                status.isSome() -> {
                    val config = status.unwrap()
                    dateTime.plusMinutes(offsetMinutes + 1L + config.user.availablePeriodStartMinute)
                }

                else ->
                    dateTime.plusMinutes(offsetMinutes + 1L)
            }
            // After alignToMinutes, seconds and nanoseconds are zeroed so the result falls on a
            // whole minute.
            return optionOf(nextDateTime
                .alignToMinutes()
                .withSecond(0)
                .withNano(0))
        }
    }

    /**
     * A new instance per combined emission captures that emission's area list and pairs it with
     * whichever time the branch produced.
     */
    private class DateTimeAreaPairer(private val areas: List<RestrictedAreaData>) :
        Function<Option<ZonedDateTime>, Pair<Option<ZonedDateTime>, List<RestrictedAreaData>>> {
        override fun apply(t: Option<ZonedDateTime>): Pair<Option<ZonedDateTime>, List<RestrictedAreaData>> =
            t to areas
    }

    /**
     * Wraps each slot time in Option so it can be pushed into quickSetupDateTime.
     */
    private object DateTimeToOptionalMapper : Function<ZonedDateTime, Option<ZonedDateTime>> {
        override fun apply(t: ZonedDateTime): Option<ZonedDateTime> {
            return optionOf(t)
        }

    }

    private object RestrictedAreaFilter :
        Function<Pair<Option<ZonedDateTime>, List<RestrictedAreaData>>, List<RestrictedAreaData>> {
        override fun apply(p: Pair<Option<ZonedDateTime>, List<RestrictedAreaData>>): List<RestrictedAreaData> {
            val (dateTimeOpt, areas) = p
            // getOrNull turns an empty Option into null, which is what normal orders pass to
            // isRestricted.
            val date = dateTimeOpt.getOrNull()
            return areas.filter { area -> area.isRestricted(date) }
        }
    }

    private object DestinationLocatedCheck : Function<DestinationPlace, Boolean> {
        /**
         * True when the destination is unset or has no display names; a set destination with names
         * yields false.
         */
        override fun apply(t: DestinationPlace): Boolean  =
            t.isUnset || t.displayNames.isEmpty()
    }

    private class VisibilityCheck(
        private val scope: RestrictedAreaDomainServiceImpl,
        private val orderStatus: OrderStatus2,
        private val isDestinationValid: Boolean
    ) : Function<Float, Boolean> {
        /**
         * All three must hold. A price of 13 or 12.5 gives false regardless of the rest, while the
         * default 15 passes. Because of the short-circuit order, isRestrictionActive is not called
         * when the price fails.
         */
        override fun apply(price: Float) =
            price > 13f
                    && scope.isRestrictionActive(orderStatus)
                    && isDestinationValid
    }
}
