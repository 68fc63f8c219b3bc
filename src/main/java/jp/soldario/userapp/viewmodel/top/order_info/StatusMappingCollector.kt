/*
 * Forwards each OrderStatus2 it receives to a downstream OrderState collector as that value's
 * orderState, one output per input, in the order received.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

internal class StatusMappingCollector(
    private val downstream: FlowCollector<OrderState>,
) : FlowCollector<OrderStatus2> {
    override suspend fun emit(value: OrderStatus2) {
        downstream.emit(value.orderState)
    }
}
