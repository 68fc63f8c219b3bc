package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType

/**
 * Reacts to the reserve code of the latest order: a normal order stops the
 * normal request while the normal order type is shown, a reservation starts the
 * reservation while the reservation order type is shown.
 */
internal class ReserveCodeUpdateAction(
    private val impl: TopViewActivityUseCaseImpl,
) {

    suspend operator fun invoke(
        input: Pair<OrderModel, OrderStatus2>,
    ) {
        val (orderModel, orderState) = input

        // A reserve code only acts when the screen's order type matches it; a mismatch, or any
        // other code, does nothing.
        when (orderModel.reserveCode) {
            ReserveCode.NORMAL -> {
                if (orderState.orderType == OrderType.NORMAL) {
                    // Stops the normal request only while the normal order type is shown.
                    impl.stopNormalRequest(orderModel, orderState)
                }
            }

            ReserveCode.RESERVE -> {
                if (orderState.orderType == OrderType.RESERVATION) {
                    // Starts the reservation only while the reservation order type is shown.
                    impl.startReserve(orderModel)
                }
            }

            else -> {}
        }
    }
}
