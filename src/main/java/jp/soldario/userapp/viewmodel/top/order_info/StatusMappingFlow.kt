/*
 * Presents an OrderStatus2 flow as an OrderState flow: each collect starts a new collection of the
 * source through a fresh StatusMappingCollector, so every collector runs its own mapping.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

internal class StatusMappingFlow(
    private val source: Flow<OrderStatus2>,
) : Flow<OrderState> {
    override suspend fun collect(collector: FlowCollector<OrderState>) {
        source.collect(StatusMappingCollector(collector))
    }
}
