/*
 * Rx filter that passes a pair only when the order type of the state in its first slot is
 * RESERVATION, compared by reference.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType

object ReservationOrderPredicate :
    Predicate<Pair<OrderStatus2, *>> {
    override fun test(pair: Pair<OrderStatus2, *>): Boolean {
        return pair.first.orderType === OrderType.RESERVATION
    }
}
