package jp.soldario.userapp.viewmodel.top

import jh.Order
import ol.OrderResult
import ol.OrderResultMapper

// From class: TopViewActivityModel
internal class TopViewActivityModelWA(
    val `$order`: Order
) : (OrderResult) -> OrderResult {
  /**
   * Ignores the previous state and always replaces it with this order's result.
   */
  public override fun invoke(state: OrderResult): OrderResult = OrderResultMapper.of(`$order`)
}
