/*
 * Wraps an upstream flow so that each collection sends items through TopViewFilter5C, which drops
 * every Option for which isSome() is false.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopViewFilter5(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            TopViewFilter5C(
                collector
            )
        )
    }
}
