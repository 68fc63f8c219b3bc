/*
 * Builds an operator-cancel top state from the reservation, user ID and order fixed at
 * construction.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.domain.model.ui.OrderState2

internal class CreateOrderUpdate(
    private val reservation: OrderState2.Reserve,
    private val userId: UserId,
    private val order: OrderModel,
) {
    /**
     * The incoming state is ignored, so every call returns an OperatorCancel with the same three
     * values.
     */
    fun createOrderUpdate(state: TopState2): TopState2 =
        TopState2.OperatorCancel(reservation, userId, order)
}
