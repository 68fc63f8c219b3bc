package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.state.OrderStatus2

/**
 * Pairs the latest [OrderModel] with the current [OrderStatus2].
 */
internal class OrderStatePairing {
    /**
     * Keeps the model first and the status second, the order ReserveCodeUpdateAction destructures.
     */
    operator fun invoke(orderModel: OrderModel, orderState: OrderStatus2): Pair<OrderModel, OrderStatus2> {
        return orderModel to orderState
    }
}
