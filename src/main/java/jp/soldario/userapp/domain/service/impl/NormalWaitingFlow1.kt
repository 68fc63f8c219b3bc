/*
 * Wraps an upstream flow so each collection yields one Boolean per upstream value.
 */
package jp.soldario.userapp.domain.service.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NormalWaitingFlow1(val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NormalWaitingCollector1(collector))
    }
}
