/*
 * Turns a Flow of OrderStatus2 into a Flow of OrderState by routing upstream values through a
 * ConfigCollector.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

// Maps each upstream order state to its status.
class ConfigFlow(private val upstream: Flow<OrderStatus2>): Flow<OrderState> {
    override suspend fun collect(collector: FlowCollector<OrderState>) {
        // Each collect call starts a separate upstream collection.
        upstream.collect(ConfigCollector(collector))
    }
}
