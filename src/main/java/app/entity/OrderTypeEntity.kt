/*
 * Pairs an OrderType with an id that defaults to 0.
 */
package app.entity

import jp.soldario.userapp.state.OrderType

data class OrderTypeEntity(
    val id: Int = 0,
    val orderType: OrderType
)
