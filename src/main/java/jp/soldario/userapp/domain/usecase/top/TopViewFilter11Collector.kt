package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.FlowCollector
import receipt2.RideReceiptModel

@Suppress("UNCHECKED_CAST")
class TopViewFilter11Collector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * Expects a Pair of RideReceiptModel and OrderModel; the cast is unchecked, so wrong items
     * fail at the later casts.
     */
    override suspend fun emit(value: Any?) {
        val (first, second) = value as Pair<RideReceiptModel, OrderModel>
        @Suppress("NAME_SHADOWING")
        val t0 = first as RideReceiptModel
        @Suppress("NAME_SHADOWING")
        val t1 = second as OrderModel

        // Forwards only when the order is not completed over an hour ago and both sides share one
        // orderNo.
        if (!t1.isCompletedOverHour && t1.orderNo == t0.orderNo) {
            downstream.emit(value)
        }
    }
}
