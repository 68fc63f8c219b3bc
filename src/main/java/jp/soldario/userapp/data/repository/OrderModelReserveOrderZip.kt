/*
 * Pairs an order model with a reserve order so both travel together as one value.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveOrder

suspend fun zipOrderModelWithReserveOrder(
    orderModel: OrderModel,
    reserveOrder: ReserveOrder
): Pair<OrderModel, ReserveOrder> = orderModel to reserveOrder
