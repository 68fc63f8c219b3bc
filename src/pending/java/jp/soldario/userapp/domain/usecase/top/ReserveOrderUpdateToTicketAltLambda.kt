package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.domain.model.ui.OrderState2
import jp.soldario.userapp.view.top.view_model.TopViewEffect

/**
 * Same result as ReserveOrderUpdateToTicketLambda: ignores its input and always yields
 * OperatorCancel from the captured state, user ID and order.
 */
internal class ReserveOrderUpdateToTicketAltLambda(
    private val state: OrderState2.ReservationOrderState,
    private val userId: UserId,
    private val order: OrderModel
) : (TopViewEffect) -> TopViewEffect {
    override fun invoke(p1: TopViewEffect): TopViewEffect {
        return TopViewEffect.OperatorCancel(state, userId, order)
    }
}
