/*
 * Maps an OrderState to whether it is actionable, deciding by order type: normal orders by status,
 * reservations by disclaimer result.
 */
package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.state.DisclaimerResult
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType

/**
 * ViewStateの判定
 * - NORMAL : SEARCHING ではない場合に true
 * - RESERVATION : DisclaimerResult が TOP, CONFIRM, COMPLETE の場合に true
 */
object ActionableStateMapper: Function<OrderState, Boolean> {
    override fun apply(viewState: OrderState): Boolean {
        return when (viewState.orderType) {
            // For example, a NORMAL order with status SEARCHING yields false, and any other status
            // yields true.
            OrderType.NORMAL -> viewState.status != OrderStatus2.SEARCHING
            // The cast requires every RESERVATION state to be a ReservationState; any other type
            // throws ClassCastException.
            OrderType.RESERVATION -> when ((viewState as OrderState.ReservationState).disclaimerResult) {
                DisclaimerResult.TOP -> true
                DisclaimerResult.CONFIRM -> true
                DisclaimerResult.COMPLETE -> true
                DisclaimerResult.CANCELABLE,
                DisclaimerResult.REQUESTING,
                -> false
            }
        }
    }
}
