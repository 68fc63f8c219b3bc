/*
 * Has the same fields as ViewStateNormalEntity but is a distinct type.
 */
package app.entity

import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType

data class ViewStateReserveEntity(
    val id: Int = 0,
    val orderType: OrderType,
    val orderState: OrderState
)
