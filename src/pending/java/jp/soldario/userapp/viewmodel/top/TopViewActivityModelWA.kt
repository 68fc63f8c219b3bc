package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.domain.model.OrderModel as Order
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Option

// From class: TopViewActivityModel
internal class TopViewActivityModelWA(
    val `$order`: Order
) : (OrderResult) -> OrderResult {
  /**
   * Ignores the previous state and always replaces it with this order's result.
   */
  public override fun invoke(state: OrderResult): OrderResult = Option.of(`$order`)
}
