/*
 * Maps each upstream SlotData to its startDateTime, and passes a null slot on as null instead of
 * dropping it.
 */
package jp.soldario.userapp.domain.service.impl

import app.booking.data.SlotData
import kotlinx.coroutines.flow.FlowCollector

class ReservationAfterSlotCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resultStart = ((value as SlotData?)?.startDateTime)

        downstream.emit(resultStart)
    }
}
