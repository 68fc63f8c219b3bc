/*
 * Keeps three state flows and calls the reserve APIs to check or list slots around the chosen
 * time: the pickup-time choices, the chosen pickup time and the last confirmed slot.
 * updateTimeSlots builds the choice list (recommended times plus a trailing Specify entry) and
 * re-points the selection into it, while cancelSchedule sets the selection directly. checkSlotData
 * and acquireSlots read the selection through checkNotNull, so one must be set first.
 * checkSlotData probes a five-minute window and, on success, publishes the slot through
 * scheduleFlow. acquireSlots fetches a window of up to an hour and returns up to five slots
 * centred on the one nearest the chosen time.
 */
package jp.soldario.userapp.data.repository

import app.remote.api.ReserveApi as ReserveSlotApiRepository
import app.booking.data.DeparturePoint as DeparturePoint2
import app.booking.data.PickupTime
import app.booking.data.SlotData
import time.SystemTimeProvider
import app.rx.alignToMinutes
import app.rx.intervalBetween
import app.format.DateTimeText
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.api.soldario.response.ReserveSlot
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.EncryptedReserveFeeId
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.ReserveOrderSlot
import jp.soldario.userapp.domain.model.ReserveSlotId
import jp.soldario.userapp.domain.model.ResolvedReserveOrderSlot
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.PostReserveSlotRequestParam
import jp.soldario.userapp.domain.model.place.DeparturePlace
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import app.booking.ResolvedSlotList
import logging.ErrorLogger
import app.mapper.reserve.PostReserveSlotParamMapper
import app.mapper.reserve.ReserveSlotMapper
import org.threeten.bp.ZonedDateTime
import app.request.mapping.DeparturePointMapperKt
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.PostReserveSlotResponse
import app.launch.ReserveSlotResult
import app.data.remote.ReserveApi
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import app.slot.SlotStatus
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import java.io.IOException
import kotlin.math.abs

/**
 * reserveSlotApiRepository is used only by checkSlotData, and soldarioService only by
 * fetchReserveSlots.
 */
class ReserveSlotRepositoryImpl(
    private val analyticsEventProvider: AnalyticsTracker2,
    private val systemTimeProvider: SystemTimeProvider,
    private val reserveRepository: ReserveOrderListRepository,
    private val serviceAreaDomainService: ServiceAreaDomainService,
    private val reserveSlotApiRepository: ReserveSlotApiRepository,
    private val appConfigRepository: AppSettingsRepository,
    private val soldarioService: ReserveApi,
) : ScheduleRepository {

    /**
     * Starts empty, so fetchScheduleByDate returns -1 until updateTimeSlots has run once.
     */
    private val slotsState: MutableStateFlow<List<PickupTime>> = MutableStateFlow(listOf())
    private val slots: StateFlow<List<PickupTime>> = slotsState.asStateFlow()

    /**
     * Written only through cancelSchedule; it stays null until then.
     */
    private val selectedSlotState: MutableStateFlow<PickupTime?> = MutableStateFlow(null)
    private val selectedSlot: StateFlow<PickupTime?> = selectedSlotState.asStateFlow()

    override suspend fun checkSlotData(departurePoint: DeparturePoint2): ReserveSlotResult {
        // These checks sit outside the try, so a missing or unresolvable selection throws
        // IllegalStateException to the caller instead of becoming a ReserveSlotError.
        val pickupTime = checkNotNull(scheduleStateFlow().value)
        val startDateTime = checkNotNull(PickupTime.TimeResolver.toZonedDateTime(pickupTime))
        val isRecommended = pickupTime is PickupTime.Recommended

        try {
            // The window is five minutes from the chosen start; a selection of 10:00 asks for
            // 10:00 to 10:05.
            val resolveReserveSlot =
                reserveSlotApiRepository.reserve(
                    departurePoint,
                    ReserveDateTimeString.fromDateTime(startDateTime),
                    ReserveDateTimeString.fromDateTime(startDateTime.plusMinutes(5L)),
                )

            // Analytics are sent before the outcome is chosen and inside the try, so a failure
            // while tracking is handled by the catch below.
            sendCheckSlotAnalytics(
                resolveReserveSlot.reserveSlotList,
                departurePoint.place,
                startDateTime,
                isRecommended,
            )

            if (resolveReserveSlot.reserveSlotList.isNotEmpty()) {
                // Only the first returned slot is considered, and it needs at least one remaining
                // place.
                val reserveSlot = resolveReserveSlot.reserveSlotList.first()
                return if (reserveSlot.reserveRestCount > 0) {
                    val reserveSlotData = SlotData(
                        ReserveSlotId(reserveSlot.reserveSlotId.toLong()),
                        ReserveDateTimeString(reserveSlot.startDatetime).dateTime,
                        EncryptedReserveFeeId(reserveSlot.encryptedReserveFeeId),
                        Currency(reserveSlot.reserveFee),
                        isRecommended,
                    )
                    // Set only on success; a NoAvailableSlot outcome leaves the previous SlotData
                    // visible through scheduleFlow.
                    reserveSlotState.value = reserveSlotData
                    ReserveSlotResult.SlotReserved
                } else {
                    ReserveSlotResult.NoAvailableSlot(startDateTime)
                }
            } else {
                return ReserveSlotResult.NoAvailableSlot(startDateTime)
            }
        } catch (t: Throwable) {
            // API errors are tracked with a result derived from the error code and returned as an
            // error result. IOExceptions are returned without tracking or logging. Anything else
            // is logged and rethrown.
            when (t) {
                is SoldarioApiException -> {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            AnalyticsEventType.QUICK_RESERVE_CHECK_SLOT,
                            mapOf(
                                EventParamsKey.LAT to departurePoint.place.coordinate.latitude.toString(),
                                EventParamsKey.LON to departurePoint.place.coordinate.longitude.toString(),
                                EventParamsKey.ADDRESS to departurePoint.place.pickupLocation.ja,
                                EventParamsKey.DATETIME to DateTimeText.FACTORY.format(startDateTime),
                                EventParamsKey.IS_QUICK_DATETIME to isRecommended,
                                EventParamsKey.RESULT to SlotStatus.fromErrorCode(t.error),
                            ),
                        ),
                    )
                    return ReserveSlotResult.ReserveSlotError(t)
                }
                is IOException -> {
                    return ReserveSlotResult.ReserveSlotError(t)
                }
                else -> {
                    ErrorLogger.log(t)
                    throw t
                }
            }
        }
    }

    override fun scheduleStateFlow(): StateFlow<PickupTime?> {
        return selectedSlot
    }

    /**
     * Despite the suspend modifier, nothing here suspends. It returns the first Recommended entry
     * strictly after time, or else the first Specify entry, or else -1. With entries 10:10, 10:15,
     * 10:20 and time 10:12, it returns 1.
     */
    override suspend fun fetchScheduleByDate(time: ZonedDateTime): Int {
        val slotList = reservationFlow().value
        val indexQuickReserveTime =
            slotList.indexOfFirst { it is PickupTime.Recommended && it.dateTime.isAfter(time) }
        return if (indexQuickReserveTime == NOT_FOUND) {
            slotList.indexOfFirst { it is PickupTime.Specify }
        } else {
            indexQuickReserveTime
        }
    }

    override suspend fun acquireSlots(departurePoint: DeparturePoint2): ResolvedSlotList {
        val pickupTime = checkNotNull(scheduleStateFlow().value)
        val selectedDateTime = checkNotNull(PickupTime.TimeResolver.toZonedDateTime(pickupTime))

        val notificationSettings = appConfigRepository.saveNotificationSettings()
        val userConfig = checkNotNull(reserveRepository.fetchReserveOrders()?.user)
        // The request window below is clipped to this period.
        val availablePeriod =
            userConfig.getAvailablePeriod(notificationSettings, ZonedDateTime.now())

        // With a selection of 10:00 and a period from 9:45 to 18:00, the request covers 9:45 to
        // 10:30. Results are then sorted by start time so the nearest-slot index and the slice
        // follow time order.
        val reservationSlots = ResolvedSlotList(
            fetchReserveSlots(
                departurePoint,
                startDateTime =
                ReserveDateTimeString.fromDateTime(
                    maxOf(
                        selectedDateTime.minusMinutes(30), availablePeriod.start,
                    ),
                ),
                endDateTime =
                ReserveDateTimeString.fromDateTime(
                    minOf(selectedDateTime.plusMinutes(30), availablePeriod.endInclusive),
                ),
            )
                .map {
                    // Each slot is paired with whether the departure place is in the service area
                    // at that slot's own start time.
                    ResolvedReserveOrderSlot(
                        it,
                        serviceAreaDomainService.isServiceArea(
                            departurePoint.place.coordinate,
                            departurePoint.place.pickupLocation.toString(),
                            it.startDateTime,
                        ),
                    )
                }
                .sortedBy { it.slot.startDateTime },
        )

        // An empty response gives NO_INDEX, which yields an empty result.
        val indexOfNearestSlot = findNearestSlotIndex(reservationSlots, selectedDateTime)
        return ResolvedSlotList(
            if (indexOfNearestSlot == NO_INDEX) {
                listOf()
            } else {
                // The slice holds at most RESERVATION_NUMBER_DISPLAYED slots and fewer only when
                // the list is shorter.
                reservationSlots.sliceAround(indexOfNearestSlot, RESERVATION_NUMBER_DISPLAYED)
            },
        )
    }

    override suspend fun cancelSchedule(pickupTime: PickupTime?) {
        // Passing null clears the selection, after which checkSlotData and acquireSlots throw
        // until a new one is set.
        selectedSlotState.value = pickupTime
    }

    override suspend fun updateTimeSlots() {
        // Without reserve orders, nothing changes: neither the list nor the selection.
        val launchConfig = reserveRepository.fetchReserveOrders() ?: return
        val notificationSettings = appConfigRepository.saveNotificationSettings()
        val userConfig = launchConfig.user
        // Truncated to the whole minute so every generated time has zero seconds.
        val roundedDateTime = systemTimeProvider.now().withNano(0).withSecond(0)

        // The earliest pickup is the current minute plus notificationSettings, plus one, plus the
        // user's start offset in minutes, then passed through alignToMinutes.
        val earliestPickup =
            roundedDateTime.plusMinutes(notificationSettings + 1L + userConfig.availablePeriodStartMinute)
                .alignToMinutes()

        val recommendedTimeDifference = 5L
        // This makes five candidate times, five minutes apart, starting at earliestPickup.
        val recommendedTimes = (0 until RESERVATION_NUMBER_DISPLAYED).map {
            earliestPickup.plusMinutes(it * recommendedTimeDifference)
        }

        // The first three candidates are always kept; the fourth and fifth are dropped when their
        // minute is 5, 25, 35 or 55. From 10:10 the candidates are 10:10, 10:15, 10:20, 10:25 and
        // 10:30, and 10:25 is dropped.
        val fixedRecommendedTimes = recommendedTimes.filterIndexed { index, zonedDateTime ->
            index < 3 || !listOf(5, 25, 35, 55).contains(zonedDateTime.minute)
        }

        // Searching starts five minutes after the last kept time. In the example it runs from
        // 10:35 forward in five-minute steps to 11:00, which fills the one missing place.
        var current = fixedRecommendedTimes.last().plusMinutes(5)

        // Fill the remaining slots with times on the hour or half hour
        val remainingRecommendedTimes = mutableListOf<ZonedDateTime>()
        for (i in 0 until RESERVATION_NUMBER_DISPLAYED - fixedRecommendedTimes.size) {
            while (current.minute !in listOf(0, 30)) {
                current = current.plusMinutes(5L)
            }
            remainingRecommendedTimes.add(current)
        }

        val recommended =
            fixedRecommendedTimes.map { PickupTime.Recommended.create(it, roundedDateTime) }
        val shiftedRecommended =
            remainingRecommendedTimes.map { PickupTime.Recommended.create(it, roundedDateTime) }

        // 指定するボタンのため
        val result = recommended + shiftedRecommended + listOf(PickupTime.Specify())
        // Published before re-selection so that fetchScheduleByDate reads the new list.
        slotsState.value = result
        // With no selection, or one that does not resolve to a time, the selection is left as it
        // is.
        val currentTime = PickupTime.TimeResolver.toZonedDateTime(scheduleStateFlow().value) ?: return
        val pickupTimeIndex = fetchScheduleByDate(currentTime)
        // The result always ends with a Specify entry, so the index found here is never -1.
        cancelSchedule(result[pickupTimeIndex])
    }

    /**
     * Holds the last slot confirmed by checkSlotData and starts as null.
     */
    private val reserveSlotState: MutableStateFlow<SlotData?> = MutableStateFlow(null)
    override fun scheduleFlow(): StateFlow<SlotData?> = reserveSlotResult

    override fun reservationFlow(): StateFlow<List<PickupTime>> = slots

    private val reserveSlotResult: StateFlow<SlotData?> = reserveSlotState.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchReserveSlots(
        departurePoint: DeparturePoint2,
        startDateTime: ReserveDateTimeString,
        endDateTime: ReserveDateTimeString,
    ): List<ReserveOrderSlot> {
        // The request carries an empty list and the window bounds as strings. Null fields are
        // filtered out before sending.
        val requestParam =
            PostReserveSlotRequestParam(
                DeparturePointMapperKt.toDeparturePointParam(departurePoint),
                listOf(),
                startDateTime.toString(),
                endDateTime.toString(),
            )
        // The Java service answers a raw Single; its value is the slot response.
        return (soldarioService
            .reserveSlot(
                PostReserveSlotParamMapper
                    .toRequestFields(requestParam)
                    .filterValues { it != null },
                listOf<String>(),
            ) as Single<PostReserveSlotResponse>)
            .map { response ->
                response.reserveSlotList.map {
                    ReserveSlotMapper.toReserveOrderSlot(it)
                }
            }
            .await()
    }

    /**
     * Prefers the first slot whose interval contains dateTime. Otherwise it picks the slot whose
     * start is closest in seconds, and ties go to the earlier index because minByOrNull keeps the
     * first minimum. For starts at 9:50 and 10:10 and a time of 10:00, with no containing slot, it
     * returns 0.
     */
    fun findNearestSlotIndex(reservationSlots: ResolvedSlotList, dateTime: ZonedDateTime): Int {
        if (reservationSlots.isEmpty()) return NO_INDEX

        val containingSlot =
            reservationSlots.indexOfFirst { intervalBetween(it.slot.startDateTime, it.slot.endDateTime).contains(dateTime) }
        val indexOfNearestSlot = if (containingSlot >= 0) {
            containingSlot
        } else {
            reservationSlots.withIndex().minByOrNull {
                abs(dateTime.toEpochSecond() - it.value.slot.startDateTime.toEpochSecond())
            }?.index ?: NO_INDEX
        }
        return indexOfNearestSlot
    }

    fun sendCheckSlotAnalytics(
        reservationTime: List<ReserveSlot>,
        place: DeparturePlace,
        reservedTime: ZonedDateTime,
        isQuickReserveTime: Boolean,
    ) {
        // This is the same test checkSlotData uses to choose SlotReserved, so RESULT matches the
        // returned outcome.
        val status = if (reservationTime.isNotEmpty() && reservationTime.first().reserveRestCount > 0)
            SlotStatus.success else SlotStatus.noSlot

        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.QUICK_RESERVE_CHECK_SLOT,
                mapOf(
                    EventParamsKey.LAT to place.coordinate.latitude.toString(),
                    EventParamsKey.LON to place.coordinate.longitude.toString(),
                    EventParamsKey.ADDRESS to place.pickupLocation.ja,
                    EventParamsKey.DATETIME to DateTimeText.FACTORY.format(reservedTime),
                    EventParamsKey.IS_QUICK_DATETIME to isQuickReserveTime,
                    EventParamsKey.RESULT to status,
                ),
            ),
        )
    }

    /**
     * Returns a window of up to number slots around index, shifted inward at either end of the
     * list.
     */
    fun ResolvedSlotList.sliceAround(
        index: Int,
        number: Int,
    ): List<ResolvedReserveOrderSlot> {
        // The range deliberately includes size so that end can reach this.size as an exclusive
        // bound.
        val indices = 0..this.size
        val halfNumber = number / 2

        var start = (index - halfNumber).coerceIn(indices)
        var end = (start + number).coerceIn(indices)

        // With size 8 and index 1, start is clamped to 0 and end becomes 5, so the full window
        // returns here.
        if ((end - start) == number) return this.subList(fromIndex = start, toIndex = end)

        // Near the tail the window is pulled back. With size 8 and index 7, start goes from 5 to 3
        // and end stays 8, giving five slots. With size 3 and index 1, the final clamps return all
        // three.
        start -= (halfNumber - (indices.last - 1 - index)).coerceIn(indices)
        end += (halfNumber - (index - indices.first)).coerceIn(indices)

        return this.subList(fromIndex = start.coerceAtLeast(0), toIndex = end.coerceAtMost(this.size))
    }

    companion object {
        /**
         * Both are -1 to match the not-found value of indexOfFirst.
         */
        private const val NO_INDEX = -1
        private const val NOT_FOUND = -1
        /**
         * This sets both the count of recommended times and the width of the slot slice.
         */
        private const val RESERVATION_NUMBER_DISPLAYED = 5
    }
}
