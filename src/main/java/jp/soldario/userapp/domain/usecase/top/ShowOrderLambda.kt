/*
 * Replaces any top state, without reading it, with an OperatorCancel built from the captured
 * normal order state, user id and order, passed in that order.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.domain.model.ui.OrderState2
import state.NormalOrderState

class ShowOrderLambda(
    private val normalOrderState: OrderState2.Normal,
    private val userId: UserId,
    private val order: OrderModel
) : (TopState2) -> TopState2 {

    override fun invoke(state: TopState2): TopState2 {
        return TopState2.OperatorCancel(normalOrderState, userId, order)
    }

}
