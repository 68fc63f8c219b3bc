package jp.soldario.userapp.viewmodel.top.map

import function.ThrowingFunction
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType

// 状態から注文タイプへのマッピングを提供するシングルトンobject。
object OrderTypeMapper : Function<OrderStatus2, OrderType>, ThrowingFunction<OrderStatus2, OrderType> {
    /**
     * Maps an order status to its order type alone.
     * Only the order type is kept; a change in order state alone yields the same value.
     */
    override fun apply(status : OrderStatus2) = status.orderType
}
