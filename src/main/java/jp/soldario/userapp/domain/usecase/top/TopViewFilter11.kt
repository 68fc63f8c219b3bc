/*
 * Wraps an upstream flow so that each collection routes its items through
 * TopViewFilter11Collector, which forwards only the pairs it accepts.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopViewFilter11(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            TopViewFilter11Collector(
                collector
            )
        )
    }
}
