/*
 * An update function that keeps the model but takes its current order type from the status and
 * isSearching from the flag.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderStatus2

internal class WithStateLambda(
  private val state: OrderStatus2,
  private val flag: Boolean
) : (TopDomainModel) -> TopDomainModel {
  override fun invoke(it: TopDomainModel): TopDomainModel = it.copy(currentOrderType = state.orderType, isSearching = flag)
}
