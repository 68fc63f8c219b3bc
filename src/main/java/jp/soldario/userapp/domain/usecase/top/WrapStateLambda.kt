/*
 * An update function that replaces any top state with a RideReceipt state holding the captured
 * receipt.
 */
package jp.soldario.userapp.domain.usecase.top

import receipt2.RideReceiptModel

internal class WrapStateLambda(private val receipt: RideReceiptModel) : (TopState2) -> TopState2 {
  override fun invoke(it: TopState2): TopState2 = TopState2.RideReceipt(receipt)
}
