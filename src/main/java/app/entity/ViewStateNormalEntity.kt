/*
 * Pairs an order type with an order state under an integer id.
 */
package app.entity

import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType

data class ViewStateNormalEntity(
    val id: Int = 0,
    val orderType: OrderType,
    val orderState: OrderState
)
