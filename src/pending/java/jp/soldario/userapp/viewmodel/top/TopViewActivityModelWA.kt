/*
 * Ignores the incoming result and returns the captured order wrapped by Optionals.of, for the
 * updateValue call on finishedOrder.
 */
package jp.soldario.userapp.viewmodel.top

import jh.Order
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

// From class: TopViewActivityModel
internal class TopViewActivityModelWA(
    val `$order`: Order
) : (OrderResult) -> OrderResult {
  public override fun invoke(state: OrderResult): OrderResult = Optionals.of(`$order`)
}
