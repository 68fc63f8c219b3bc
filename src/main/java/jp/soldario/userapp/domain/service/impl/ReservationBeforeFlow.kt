/*
 * Turns an upstream Choice flow into a Boolean flow through ReservationBeforeCollector, once per
 * collection.
 */
package jp.soldario.userapp.domain.service.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReservationBeforeFlow(val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ReservationBeforeCollector(collector))
    }
}
