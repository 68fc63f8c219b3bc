package jp.soldario.userapp.viewmodel.top.map

import function.ThrowingFunction
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.state.OrderType

object OrderTypeMapper : ThrowingFunction<OrderStatus, OrderType> {

    /**
     * Maps an order status to its order type alone.
     */
    override fun apply(it: OrderStatus): OrderType = it.orderType
}
