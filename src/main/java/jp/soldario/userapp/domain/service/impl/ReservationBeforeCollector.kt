/*
 * Emits true when the upstream Choice is SecondChoice and false for any other Choice; a value that
 * is not a Choice throws.
 */
package jp.soldario.userapp.domain.service.impl

import choice.Choice
import kotlinx.coroutines.flow.FlowCollector

class ReservationBeforeCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val showSlot = (value as Choice) == Choice.SecondChoice.INSTANCE

        downstream.emit(showSlot)
    }
}
