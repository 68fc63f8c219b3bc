package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Predicate as n_2
import model.Order
import result.OrderResult

/**
 * An Empty result never passes, which keeps orderOrThrow from being called on it. Otherwise this
 * passes only for an unfinished order.
 */
object IncompleteTicketPredicate : n_2<Pair<OrderResult<Order>, *>> {
    override fun test(t: Pair<OrderResult<Order>, *>): Boolean {
        return if (t.first == OrderResult.Empty) {
            false
        } else {
            !t.first.orderOrThrow.isFinished
        }
    }

}
