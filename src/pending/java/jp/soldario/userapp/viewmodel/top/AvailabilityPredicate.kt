/*
 * Rx predicate over an OrderSnapshot that decides whether the latest order should pass, comparing
 * it with the previous one when one exists.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Predicate as n_2
import snapshot.OrderSnapshot

object AvailabilityPredicate : n_2<OrderSnapshot> {
    override fun test(it: OrderSnapshot): Boolean {
        val (previous, latest) = it
        val current = latest.second.first
        // With no previous order, an unfinished current order passes. Otherwise only a current
        // order created strictly later than the previous one passes, and orderOrThrow is reached
        // only on that non-empty branch.
        return if (previous.isEmpty) {
            !current.isFinished
        } else {
            previous.orderOrThrow.first.createdAt < current.createdAt
        }
    }
}
