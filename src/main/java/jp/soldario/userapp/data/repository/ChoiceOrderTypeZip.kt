/*
 * Pairs a choice with an order type, returning both unchanged.
 */
package jp.soldario.userapp.data.repository

import choice.Choice
import jp.soldario.userapp.state.OrderType

suspend fun zipChoiceWithOrderType(
    choice: Choice,
    orderType: OrderType
): Pair<Choice, OrderType> = choice to orderType
