/*
 * Rx mapping function that drops the middle element of a triple and keeps the order state and the
 * Choice as a pair.
 */
package jp.soldario.userapp.viewmodel.top.map

import choice.Choice
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderStatus2

object TripleToPairMapper :
    Function<Triple<OrderStatus2, *, Choice>, Pair<OrderStatus2, Choice>> {
    override fun apply(it: Triple<OrderStatus2, *, Choice>): Pair<OrderStatus2, Choice> =
        it.first to it.third
}
