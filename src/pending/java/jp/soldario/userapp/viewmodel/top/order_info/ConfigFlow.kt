package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

// Maps each upstream order state to its status.
class ConfigFlow(private val upstream: Flow<OrderState>): Flow<OrderStatus2> {
    /**
     * Each collect call starts a fresh upstream collection; nothing is cached or shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<OrderStatus2>) {
        upstream.collect(ConfigCollector(collector))
    }
}
