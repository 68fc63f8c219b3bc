/*
 * Rx predicate that lets through only triples whose first element is OrderType.NORMAL, whatever
 * the other two hold.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.state.OrderType

object NormalTypePredicate :
    Predicate<Triple<OrderType, *, *>> {
    override fun test(it: Triple<OrderType, *, *>): Boolean {
        return it.first == OrderType.NORMAL
    }
}
