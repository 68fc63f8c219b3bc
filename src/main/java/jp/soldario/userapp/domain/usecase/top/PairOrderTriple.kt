/*
 * Flattens a message and order-type pair plus an order into one triple, keeping the pair's first
 * and second elements in their places.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.state.OrderType
import message.NewMessage

internal class PairOrderTriple {
    suspend operator fun invoke(
        pair: Pair<NewMessage, OrderType>,
        order: OrderModel,
    ): Triple<NewMessage, OrderType, OrderModel> =
        Triple(pair.component1(), pair.component2(), order)
}
