/*
 * Rx mapping function that keeps the order state from a pair's first slot and drops the paired
 * value.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderStatus2

object PairStateSelector :
    Function<Pair<OrderStatus2, *>, OrderStatus2> {
    override fun apply(it: Pair<OrderStatus2, *>): OrderStatus2 = it.first
}
