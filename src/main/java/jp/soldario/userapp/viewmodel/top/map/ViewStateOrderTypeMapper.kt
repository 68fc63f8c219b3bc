/*
 * Rx mapping function that reduces an order state to its order type.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType

object ViewStateOrderTypeMapper : Function<OrderStatus2, OrderType> {
    override fun apply(it: OrderStatus2): OrderType = it.orderType
}
