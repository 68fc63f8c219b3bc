/*
 * Builds an InquireCallCenter state from the order, whatever the current state is.
 */
package jp.soldario.userapp.domain.usecase.message

import jp.soldario.userapp.domain.model.OrderModel

/**
 * トランジション：コールセンター問い合わせ
 */
internal class InquiryTransition(
    private val model: OrderModel
) : (CancelState) -> CancelState {

    /**
     * The order number becomes a string, and the phone number comes from the order's car.
     */
    override fun invoke(it: CancelState) : CancelState =
        CancelState.CancelStage.InquireCallCenter(
            model.orderNo.toString(),
            model.car.callCenterTel
        )

}
