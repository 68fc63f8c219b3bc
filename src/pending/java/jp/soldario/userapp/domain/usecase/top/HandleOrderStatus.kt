/*
 * Maps an order status, paired with an optional order model, onto the top screen's UI state. Most
 * states only clear the blocked-UI flag, while BEFORE hands a present order to handleBeforeOrder.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2

suspend fun handleOrderStatus(impl: TopViewActivityUseCaseImpl, pair: Pair<OrderStatus2, OrderModel?>) {
    val orderStatus = pair.first
    val orderModel = pair.second
    // ClearBlockedUiOnEmpty and ClearBlockedUiOnRefreshing make the same copy, so every branch
    // except delegated BEFORE and AFTER unblocks the UI.
    when (orderStatus.orderState) {
        OrderState.UNKNOWN -> impl.uiStateHolder.update(ClearBlockedUiOnRefreshing)
        OrderState.BEFORE -> {
            if (orderModel != null) {
                impl.handleBeforeOrder(orderStatus, orderModel)
            } else {
                impl.uiStateHolder.update(ClearBlockedUiOnEmpty)
            }
        }
        OrderState.RESERVING ->  impl.uiStateHolder.update(ClearBlockedUiOnRefreshing)
        OrderState.SEARCHING -> impl.uiStateHolder.update(ClearBlockedUiOnRefreshing)
        OrderState.WAITING -> impl.uiStateHolder.update(ClearBlockedUiOnRefreshing)
        OrderState.RIDING ->  impl.uiStateHolder.update(ClearBlockedUiOnRefreshing)
        OrderState.AFTER -> {

        }
    }
}
