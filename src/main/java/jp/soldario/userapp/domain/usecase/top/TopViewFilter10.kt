/*
 * Wraps an upstream flow so that each collection routes every item through a
 * TopViewFilter10Collector before it reaches the caller's collector.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopViewFilter10(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            TopViewFilter10Collector(
                collector
            )
        )
    }
}
