/*
 * Flow wrapper that, on each collection, collects the upstream dispatch updates through a fresh
 * ReserveOrderStateFlowCollector bound to the caller's collector and the use case.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.DispatchUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReserveOrderStateFlowMapper(
    private val upstream: Flow<DispatchUpdate>,
    private val impl: TopViewActivityUseCaseImpl
) : Flow<DispatchUpdate> {
    override suspend fun collect(collector: FlowCollector<DispatchUpdate>) {
        upstream.collect(ReserveOrderStateFlowCollector(collector, impl))
    }
}
