/*
 * Pairs an order's type with its stage, so a normal and a reserved order each carry their own
 * OrderState. Both variants start at UNKNOWN, and the stage checks read orderState.
 */
package jp.soldario.userapp.state

sealed class OrderStatus2 {

    abstract val orderType: OrderType
    abstract val orderState: OrderState

    data class Normal(
        override val orderType: OrderType = OrderType.NORMAL,
        override val orderState: OrderState = OrderState.UNKNOWN
    ) : OrderStatus2()

    data class Reserve(
        override val orderType: OrderType = OrderType.RESERVATION,
        override val orderState: OrderState = OrderState.UNKNOWN
    ) : OrderStatus2()

    /**
     * True only when orderState is BEFORE, whatever the orderType.
     */
    val isBefore get() = orderState.isBefore

    val isSearching get() = orderState.isSearching
}
