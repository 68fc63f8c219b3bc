/*
 * Wraps an upstream flow so that each collection sends its values through a
 * NormalDeparturePinInfoCollector2 ahead of the given collector.
 */
package jp.soldario.userapp.domain.service.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NormalDeparturePinInfoFlow(val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NormalDeparturePinInfoCollector2(collector))
    }
}
