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
     * fail where they are read.
     */
    override suspend fun emit(value: Any?) {
        val (receipt, order) = value as Pair<RideReceiptModel, OrderModel>

        // Forwards only when the order is not completed over an hour ago and both sides share one
        // orderNo.
        if (!order.isCompletedOverHour && order.orderNo == receipt.orderNo) {
            downstream.emit(value)
        }
    }
}
