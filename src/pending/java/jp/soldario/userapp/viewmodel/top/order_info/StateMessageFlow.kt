/*
 * Adapts a flow of (status, detail) pairs into StateMessage values, creating a fresh
 * StateMessageCollector on each collect so every subscriber gets its own pass over the source.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderStatus2
import orderdetail.OrderDetail
import uimodel.StateMessage

internal class StateMessageFlow(
    private val source: Flow<Pair<OrderStatus2, OrderDetail>>,
) : Flow<StateMessage> {
    override suspend fun collect(collector: FlowCollector<StateMessage>) {
        source.collect(StateMessageCollector(collector))
    }
}
