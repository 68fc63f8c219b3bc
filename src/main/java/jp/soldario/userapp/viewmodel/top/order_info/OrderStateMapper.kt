package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

/**
 * [OrderStatus2]からステータスを取り出す。
 */
internal object OrderStateMapper : Function<OrderStatus2, OrderState> {

    /**
     * [OrderStatus2]を[OrderState]に変換する。
     */
    private fun mapToState(state: OrderStatus2): OrderState = state.orderState
    /**
     * Returns only the status, so changes elsewhere in OrderStatus2 map to an equal value.
     */
    override fun apply(state: OrderStatus2): OrderState = mapToState(state)
}
