/*
 * Lights a footer badge when an incoming order's reserve code does not match the order type
 * currently passed in; this code only ever sets badges on.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.FooterBadgeType
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.state.OrderType
import kotlin.Pair

private fun TopViewActivityUseCaseImpl.updateFooterBadge(pair: Pair<OrderModel, OrderType>) {
  val (model, orderType) = pair
  // Example: a RESERVE order arriving while orderType is NORMAL sets the RESERVATION badge; any
  // other reserve code does nothing.
  when (ReserveCode.fromValue(model.reserveCode.value)) {
    ReserveCode.NORMAL -> {
      if (orderType != OrderType.NORMAL) {
        footerBadgeStore.setBadge(FooterBadgeType.NORMAL, true)
      }
    }
    ReserveCode.RESERVE -> {
      if (orderType != OrderType.RESERVATION) {
        footerBadgeStore.setBadge(FooterBadgeType.RESERVATION, true)
      }
    }
    else -> {
      // no-op
    }
  }
}
