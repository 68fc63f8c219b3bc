/*
 * Ignores the previous TopState2 and returns a new OperatorCancel state built from the reserve
 * state, user ID and order captured at construction.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.domain.model.ui.OrderState2

internal class ReserveOrderUpdateToTicketAltLambda(
    private val state: OrderState2.Reserve,
    private val userId: UserId,
    private val order: OrderModel
) : (TopState2) -> TopState2 {
    override fun invoke(previous: TopState2): TopState2 {
        return TopState2.OperatorCancel(state, userId, order)
    }
}
