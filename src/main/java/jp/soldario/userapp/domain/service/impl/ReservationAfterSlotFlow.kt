/*
 * Turns an upstream slot flow into a flow of slot start times, with null for null slots.
 */
package jp.soldario.userapp.domain.service.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReservationAfterSlotFlow(val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ReservationAfterSlotCollector(collector))
    }
}
