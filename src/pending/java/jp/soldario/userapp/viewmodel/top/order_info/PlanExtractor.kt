package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function as l_2
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

/**
 * Reduces an order state to its status alone.
 */
internal object PlanExtractor : l_2<OrderState, OrderStatus2> {
    override fun apply(value: OrderState) = value.status()
}
