/*
 * Rx mapper returning the second element of an OrderSnapshot's second component, a pair headed by
 * an Order.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function as l_2
import model.Order
import snapshot.OrderSnapshot

object InnerPairFirstMapper :
    l_2<OrderSnapshot, Pair<Order, *>> {
    override fun apply(t: OrderSnapshot): Pair<Order, *> =
        t.component2().second
}
