package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.state.OrderStatus2
import reservation.SelectionState

internal class OrderTypeCombiner {
    /**
     * Pairs the order status with the selection state unchanged.
     */
    fun combine(orderInfo: OrderStatus2, plan: SelectionState) = orderInfo to plan
}
