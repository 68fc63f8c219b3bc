/*
 * Passes the current order's masked card number and the triple's order number to
 * updateDestination; the triple's status and dispatch update are not read.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.DispatchUpdate
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.state.OrderStatus2

internal fun TopViewActivityUseCaseImpl.orderDestinationEffect(
  triple: Triple<OrderStatus2, DispatchUpdate, OrderModel>
) {
  rideOrderStore.updateDestination(currentOrder.maskedCardNo, triple.third.orderNo)
}
