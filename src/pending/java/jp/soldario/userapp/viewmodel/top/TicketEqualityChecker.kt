/*
 * Rx bi-predicate that treats two orders as equal when their identity, status, timing, payment,
 * route, driver and selected detail fields all match.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.BiPredicate as c_2
import model.Order

object TicketEqualityChecker : c_2<Order, Order> {
    override fun test(prev: Order, current: Order): Boolean {
        // Any field not compared below is ignored, so two orders that differ only in such a field
        // count as equal; add a field here if changes to it must be told apart.
        return prev.id == current.id
                && prev.status == current.status
                && prev.createdAt == current.createdAt
                && prev.isFinished == current.isFinished
                && prev.payment == current.payment
                && prev.routeId == current.routeId
                && prev.driverId == current.driverId
                && prev.detail.vehicleId == current.detail.vehicleId
                && prev.detail.pickup == current.detail.pickup
                && prev.detail.destination == current.detail.destination
                && prev.detail.isShared == current.detail.isShared
    }
}
