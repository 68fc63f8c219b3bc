/*
 * Flattens a notifications-and-order-type pair plus the reserve order into one triple, keeping the
 * pair's element order and changing no values.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.ReserveNotificationHistory
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.state.OrderType

suspend fun combineWithReserveOrder(
    pair: Pair<ReserveNotificationHistory, OrderType>,
    orderHistory: ReserveOrder
): Triple<ReserveNotificationHistory, OrderType, ReserveOrder> {
    val (notifications, orderOrderType) = pair
    return Triple(notifications, orderOrderType, orderHistory)
}
