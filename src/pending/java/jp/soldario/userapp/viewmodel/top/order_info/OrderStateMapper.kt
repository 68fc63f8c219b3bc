package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function as l_2
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

/**
 * [OrderState]からステータスを取り出す。
 */
internal object OrderStateMapper : l_2<OrderState, OrderStatus2> {

    /**
     * [OrderState]を[OrderStatus2]に変換する。
     */
    private fun mapToState(state: OrderState): OrderStatus2 = state.status
    /**
     * Returns only the status, so changes elsewhere in OrderState map to an equal value.
     */
    override fun apply(state: OrderState): OrderStatus2 = mapToState(state)
}
