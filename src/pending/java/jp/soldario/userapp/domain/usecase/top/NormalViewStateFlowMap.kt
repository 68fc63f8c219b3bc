package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every source value through unchanged, but first runs the top-screen side effects for it;
 * each collect starts a fresh collector.
 */
class NormalViewStateFlowMap(
    private val source: Flow<OrderStatus2>,
    private val impl: TopViewActivityUseCaseImpl,
) : Flow<OrderStatus2> {
    override suspend fun collect(collector: FlowCollector<OrderStatus2>) {
        source.collect(NormalViewStateFlowCollector(collector, impl))
    }
}
