/*
 * An RxJava Function that maps each OrderStatus2 to its orderState, so it can be passed straight
 * to map-style operators.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

internal object PlanExtractor : Function<OrderStatus2, OrderState> {
    override fun apply(value: OrderStatus2) = value.orderState
}
