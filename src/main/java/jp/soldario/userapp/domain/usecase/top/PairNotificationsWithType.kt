/*
 * Pairs a notification history with the order type unchanged, giving the pair that
 * combineWithReserveOrder takes.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.ReserveNotificationHistory
import jp.soldario.userapp.state.OrderType

suspend fun pairNotificationsWithType(
    notifications: ReserveNotificationHistory,
    newOrderType: OrderType
): Pair<ReserveNotificationHistory, OrderType> {
    return notifications to newOrderType
}
