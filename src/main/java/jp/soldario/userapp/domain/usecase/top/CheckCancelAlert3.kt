/*
 * Turns any state into a cancel alert built from the held order's number and the user name.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel

private class CheckCancelAlert3(
    private val orderModel: OrderModel,
    private val userName: String,
) : (TopState2) -> TopState2 {
    override fun invoke(it: TopState2): TopState2 {
        return TopState2.CancelAlert(orderModel.orderNo, userName)
    }
}
