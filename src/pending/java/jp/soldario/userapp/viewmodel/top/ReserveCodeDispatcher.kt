/*
 * Routes an order by its reserve code. NORMAL goes to handleNormalOrder with the order state, and
 * RESERVE goes to handleReservedOrder with the car info when present. Any other code is ignored.
 * The triple is read as (order, state, car info), the layout CombineContentsMapper builds.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Consumer as f_2
import order.ui.CarInfo
import jh.Order
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.util.OrderResult

internal class ReserveCodeDispatcher(
    private val model: TopViewActivityModel
) : f_2<Triple<OrderResult, OrderState, OrderResult>> {
    override fun accept(value: Triple<OrderResult, OrderState, OrderResult>) {
        val (order, third, carInfo) = value
        // The first element must hold an Order, because it is unwrapped and cast directly.
        val reserveOrder = order.unwrap() as Order
        when (reserveOrder.reserveCode()) {
            ReserveCode.NORMAL ->  model.handleNormalOrder(
                reserveOrder,
                third
            )
            ReserveCode.RESERVE -> model.handleReservedOrder(
                reserveOrder,
                carInfo.valueOrNull() as CarInfo?,
                third
            )
            else -> Unit
        }
    }
}
