package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.view.top.view_model.TopViewEffect

/**
 * Ignores its input and always yields ReserveOrderCancel for the captured order.
 */
internal class ReserveOrderUpdateToOrderLambda(
    private val order: OrderModel
) : (TopViewEffect) -> TopViewEffect {
    override fun invoke(p1: TopViewEffect): TopViewEffect {
        return TopViewEffect.ReserveOrderCancel(order)
    }
}
