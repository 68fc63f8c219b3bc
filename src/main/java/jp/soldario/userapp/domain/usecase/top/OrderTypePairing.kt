package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.state.OrderType

/**
 * Pairs the latest [OrderModel] with the current [OrderType].
 */
internal class OrderTypePairing {
    /**
     * Keeps the model first and the order type second.
     */
    operator fun invoke(orderModel: OrderModel, orderType: OrderType): Pair<OrderModel, OrderType> {
        return orderModel to orderType
    }
}
