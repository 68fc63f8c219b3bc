/*
 * Rx predicate that passes a pair only when its first element holds an order that is not finished.
 */
package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.util.Option
import io.reactivex.rxjava3.functions.Predicate as n_2
import model.Order
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Option

object IncompleteTicketPredicate : n_2<Pair<Option<Order>, *>> {
    override fun test(t: Pair<Option<Order>, *>): Boolean {
        // Option.None is rejected here, so unwrap is called only when a value is present.
        return if (t.first == Option.None) {
            false
        } else {
            !t.first.unwrap().isFinished
        }
    }

}
