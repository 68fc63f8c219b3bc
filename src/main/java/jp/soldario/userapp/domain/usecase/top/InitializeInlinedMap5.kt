/*
 * Wraps a source flow so that each collection sends every element through
 * InitializeInlinedMap5Collector before the caller's collector sees it.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 生成されたFlowをインライン化したFlow
 */
class InitializeInlinedMap5(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect call gets its own collector, so concurrent collections do not share state
        // here.
        source.collect(InitializeInlinedMap5Collector(collector))
    }
}
