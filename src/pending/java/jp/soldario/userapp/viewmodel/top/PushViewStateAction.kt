/*
 * Function object that forwards each order state it receives to the model's orderState holder
 * through n.
 */
package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.state.OrderState

internal class PushViewStateAction(
    private val model: TopViewActivityModel
) : (OrderState) -> Unit {
    override fun invoke(it: OrderState) {
        model.orderState().n(it)
    }
}
