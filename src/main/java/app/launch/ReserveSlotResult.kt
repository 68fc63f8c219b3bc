package app.launch

import org.threeten.bp.ZonedDateTime

/**
 * The outcome of checking the selected reservation slot: reserved, no slot free at the desired time, or the check failed.
 */
sealed interface ReserveSlotResult {
    object SlotReserved : ReserveSlotResult

    data class NoAvailableSlot(val desiredDateTime: ZonedDateTime) : ReserveSlotResult

    data class ReserveSlotError(val error: Throwable) : ReserveSlotResult
}
