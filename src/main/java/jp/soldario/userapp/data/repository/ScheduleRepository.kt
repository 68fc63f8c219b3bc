/*
 * Declares schedule and pickup-slot operations as suspend calls keyed by departure point or date.
 * It also exposes three StateFlows that hold the current slot data, the current pickup time and
 * the list of reserved pickup times.
 */
package jp.soldario.userapp.data.repository

import app.booking.ResolvedSlotList
import app.booking.data.DeparturePoint
import app.booking.data.PickupTime
import app.booking.data.SlotData
import app.launch.ReserveSlotResult
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.ZonedDateTime

interface ScheduleRepository {
    suspend fun checkSlotData(departurePoint: DeparturePoint): ReserveSlotResult
    suspend fun fetchScheduleByDate(date: ZonedDateTime): Int
    suspend fun acquireSlots(departurePoint: DeparturePoint): ResolvedSlotList
    /**
     * pickupTime is nullable, so implementations must accept a call with no pickup time.
     */
    suspend fun cancelSchedule(pickupTime: PickupTime?)
    suspend fun updateTimeSlots()
    fun scheduleFlow(): StateFlow<SlotData?>
    fun scheduleStateFlow(): StateFlow<PickupTime?>
    fun reservationFlow(): StateFlow<List<PickupTime>>
}
