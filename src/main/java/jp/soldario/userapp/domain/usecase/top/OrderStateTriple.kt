/*
 * Bundles the order status, dispatch update and order model into one Triple, in that order, so the
 * three can travel together.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.DispatchUpdate
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.state.OrderStatus2

internal fun orderStateTriple(
  state: OrderStatus2,
  update: DispatchUpdate,
  order: OrderModel
): Triple<OrderStatus2, DispatchUpdate, OrderModel> = Triple(state, update, order)
