package jp.soldario.userapp.domain.usecase.top

import app.launch.DispatchUpdate
import jp.soldario.userapp.domain.model.FooterBadgeType
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType

// The flag is false while a normal order is searching or a reservation is in progress.
internal fun TopViewActivityUseCaseImpl.orderStateReducer(
  status: OrderStatus2,
  update: DispatchUpdate
): Pair<OrderStatus2, Boolean> = when (status.orderType) {
  // The NORMAL flag depends only on the status, and the NORMAL badge is cleared on every call.
  OrderType.NORMAL -> status to (status.orderState != OrderState.SEARCHING).also {
    footerBadgeStore.setBadge(FooterBadgeType.NORMAL, false)
  }
  // The RESERVATION flag depends on the update, not the status, and that badge is cleared on every
  // call.
  OrderType.RESERVATION -> status to (update !is DispatchUpdate.Reserving).also {
    footerBadgeStore.setBadge(FooterBadgeType.RESERVATION, false)
  }
}
