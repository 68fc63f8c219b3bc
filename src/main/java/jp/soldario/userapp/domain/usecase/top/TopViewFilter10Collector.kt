/*
 * Forwards a Triple downstream only when its order status is RIDING or its dispatch update is
 * Dispatched; the third element is never read.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.flow.FlowCollector
import app.launch.DispatchUpdate

class TopViewFilter10Collector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // An item that is not a Triple, or whose first two elements have other types, fails with a
        // cast exception.
        val (first, second, _) = value as Triple<*, *, *>
        val orderStatus = first as OrderStatus2
        val dispatchUpdate = second as DispatchUpdate
        if (orderStatus.orderState == OrderState.RIDING || dispatchUpdate is DispatchUpdate.Dispatched) {
            downstream.emit(value)
        }
    }
}
