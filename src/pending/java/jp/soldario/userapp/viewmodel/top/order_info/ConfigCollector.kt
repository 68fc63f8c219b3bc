package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.FlowCollector
import order.OrderState
import order.OrderStatus2

/**
 * One emission per upstream state, duplicates included; consecutive equal statuses are not
 * filtered.
 */
class ConfigCollector(private val downstream: FlowCollector<OrderStatus2>):
    FlowCollector<OrderState> {
    override suspend fun emit(value: OrderState) {
        downstream.emit(value.status)
    }
}
