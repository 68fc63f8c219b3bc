/*
 * Wraps an upstream flow so that each collection sends items through TopViewFilter3C, which keeps
 * pairs whose second element reports isSome().
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopViewFilter3(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            TopViewFilter3C(
                collector
            )
        )
    }
}
