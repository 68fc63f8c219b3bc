package entity

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.util.Option

/**
 * The current normal order and reservation together, read by AppState to choose the order type and
 * to check a reservation's reset to BEFORE. A reservation counts as live by the same rules AppState
 * restores its state with: before or about to be dispatched, or dispatched with its own order (same
 * order number) still incomplete.
 */
class OrderSituation(
    private val orderOption: Option<OrderModel>,
    private val reserveOption: Option<ReserveOrder>,
) {

    data class Condition(
        val isReservationActive: Boolean,
        val isNormalAvailable: Boolean,
        val isWithoutOrder: Boolean,
    )

    /**
     * For the order under way: the reservation is active only once its car has been dispatched and
     * its order is incomplete; a reservation for later leaves normal ordering available.
     */
    fun forActiveOrder(): Condition {
        val active = isDispatchedReservationRunning()
        return Condition(
            isReservationActive = active,
            isNormalAvailable = !active,
            isWithoutOrder = isDispatchedWithoutOrder(),
        )
    }

    /**
     * For the reservation itself: it is active while it waits for dispatch too.
     */
    fun forReservation(): Condition {
        val reserveStatus = reserveOption.getOrNull()?.reserveStatus
        val active = reserveStatus == ReserveStatus.BEFORE_DISPATCH ||
            reserveStatus == ReserveStatus.WILL_DISPATCH ||
            isDispatchedReservationRunning()
        return Condition(
            isReservationActive = active,
            isNormalAvailable = !active,
            isWithoutOrder = isDispatchedWithoutOrder(),
        )
    }

    private fun isDispatchedReservationRunning(): Boolean {
        val reserveOrder = reserveOption.getOrNull() ?: return false
        val orderModel = orderOption.getOrNull() ?: return false
        return reserveOrder.reserveStatus == ReserveStatus.AFTER_DISPATCH &&
            reserveOrder.orderNo == orderModel.orderNo &&
            orderModel.orderStatus == OrderStatus.INCOMPLETE
    }

    private fun isDispatchedWithoutOrder(): Boolean {
        val reserveOrder = reserveOption.getOrNull() ?: return false
        return reserveOrder.reserveStatus == ReserveStatus.AFTER_DISPATCH && orderOption.isNone()
    }
}
