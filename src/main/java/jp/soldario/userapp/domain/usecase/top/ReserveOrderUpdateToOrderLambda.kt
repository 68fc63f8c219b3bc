/*
 * Discards the previous TopState2 and yields a ReserveOrderCancel state carrying the order given
 * at construction.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel

internal class ReserveOrderUpdateToOrderLambda(
    private val order: OrderModel
) : (TopState2) -> TopState2 {
    override fun invoke(previous: TopState2): TopState2 {
        return TopState2.ReserveOrderCancel(order)
    }
}
