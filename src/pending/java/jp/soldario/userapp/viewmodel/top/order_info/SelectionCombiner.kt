/*
 * Bundles a ReservationState, a SelectionState and an OrderResult into a Triple in that order, so
 * one value carries all three.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import reservation.ReservationState
import reservation.SelectionState
import jp.soldario.userapp.util.OrderResult

internal class SelectionCombiner {
    fun combine(
        orderInfo: ReservationState,
        plan: SelectionState,
        payment: OrderResult
    ) = Triple(orderInfo, plan, payment)
}
