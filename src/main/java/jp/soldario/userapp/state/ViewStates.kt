package jp.soldario.userapp.state

/**
 * The view state of each order type: one for normal orders and one for reservations.
 */
data class ViewStates(
    val forNormal: OrderStatus2.Normal = OrderStatus2.Normal(),
    val forReservation: OrderStatus2.Reserve = OrderStatus2.Reserve(),
) {
    fun forOrderType(orderType: OrderType): OrderStatus2 = when (orderType) {
        OrderType.NORMAL -> forNormal
        OrderType.RESERVATION -> forReservation
    }
}
