/*
 * Forwards each value unchanged to the downstream collector only when the OrderState from
 * value.b() has status UNKNOWN, BEFORE or SEARCHING, and drops WAITING and RIDING.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import pp.l_2

/**
 * 注文状態が不明・注文前・検索中の場合のみ下流へ流す
 */
internal class SearchingStateCollector(
    private val downstream: FlowCollector<l_2<*, *>>) : FlowCollector<l_2<*, *>> {

    override suspend fun emit(value: l_2<*, *>) {
        // The cast throws ClassCastException when b() returns anything other than an OrderState.
        when((value.b() as OrderState).status) {
            OrderStatus2.UNKNOWN,
            OrderStatus2.BEFORE,
            OrderStatus2.SEARCHING-> true
            // RESERVING throws instead of being filtered, which cancels collection of the upstream
            // flow.
            OrderStatus2.RESERVING -> error("Must not be reached here.")
            OrderStatus2.WAITING,
            OrderStatus2.RIDING -> false
        }.takeIf{ it }?.let{
            // The boolean only gates this call, and the original value is what gets emitted.
            downstream.emit(value)
        }
    }
}
