/*
 * Wraps a downstream collector and forwards an upstream value only when two things hold: the order
 * is editable, or its result isn't a success yet, and the status inside the value is UNKNOWN or
 * BEFORE. Other values are dropped, and RESERVING throws.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import entity.Order
import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import pp.l_2

/**
 * 注文状態が不明または注文前で、かつ注文が編集可能な場合のみ下流へ流す
 *
 * ・注文が取得できていない場合は編集可能とみなす
 */
internal class AvailableStateCollector(
    private val downstream: FlowCollector<l_2<*, *>>,
    private val model: OrderInfoSetupTopPremiumFragmentViewModel
) : FlowCollector<l_2<*, *>> {

    override suspend fun emit(value: l_2<*, *>) {
        val orderState = value.b() as OrderState
        val result = model.order.value
        // orderId holds the editability flag, not an id; a non-success result yields true, so
        // forwarding then depends on status alone.
        val orderId = if (result.isSuccess) (result.data as Order).isEditable else true
        run {
            when (orderState.status) {
                OrderStatus2.UNKNOWN,
                OrderStatus2.BEFORE -> true
                // A RESERVING status throws IllegalStateException, ending collection instead of
                // dropping the value.
                OrderStatus2.RESERVING -> error("Must not be reached here.")
                OrderStatus2.SEARCHING,
                OrderStatus2.WAITING,
                OrderStatus2.RIDING -> false
            }
        }.let { cancellable ->
            if (orderId && cancellable) {
                downstream.emit(value)
            }
        }
    }
}
