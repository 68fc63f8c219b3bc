/*
 * Reducer that ignores the current state and returns a RideReceipt state wrapping the receipt
 * model supplied at construction.
 */
package jp.soldario.userapp.domain.usecase.top

import receipt2.RideReceiptModel

internal class RideReceiptAction(
    private val model: RideReceiptModel
) : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 = toHandledAction()

    private fun toHandledAction(): TopState2 {
        return TopState2.RideReceipt(model)
    }
}
