/*
 * Rx filter that passes a state and route pair only for reservation orders whose route is absent
 * or empty, so every other order type fails.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option

object EmptyReservationRoutePredicate :
    Predicate<Pair<OrderStatus2, Option<RouteData>>> {
    override fun test(pair: Pair<OrderStatus2, Option<RouteData>>): Boolean {
        val state = pair.first
        val routeOption = pair.second
        return when (state.orderType) {
            // Example: an empty Option gives null, and the elvis turns that into true. A present
            // route that is not empty gives false.
            OrderType.RESERVATION -> routeOption.getOrNull()?.isEmpty() ?: true
            else              -> false
        }
    }

}
