/*
 * Maps any top state, without reading it, to a NormalOrderCancel holding a cancel message built
 * from the car's payment method, cancel fee and fee-collection flag, plus the captured order and
 * user id.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.CarModel
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.view.top.view_model.NormalOrderCancelMessage

class CancelMessageLambda(
    private val car: CarModel,
    private val order: OrderModel,
    private val userId: UserId
) : (TopState2) -> TopState2 {

    override fun invoke(state: TopState2): TopState2 {
        return TopState2.NormalOrderCancel(
            NormalOrderCancelMessage(car.actualPaymentMethod, car.cancelFee, car.isCancelFeeCollect),
            order,
            userId
        )
    }

}
