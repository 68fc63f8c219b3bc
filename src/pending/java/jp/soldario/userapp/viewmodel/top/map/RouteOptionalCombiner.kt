/*
 * Rx mapping function that turns a (route, polyline state) pair into the order state plus an
 * Option that holds the route only when loading is requested.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import jp.soldario.userapp.viewmodel.top.map.MapViewModel.RoutePolyLineState

object RouteOptionalCombiner :
    Function<Pair<RouteData, RoutePolyLineState>, Pair<OrderStatus2, Option<RouteData>>> {
    override fun apply(pair: Pair<RouteData, RoutePolyLineState>): Pair<OrderStatus2, Option<RouteData>> {
        val (routeData, polyLineState) = pair
        // Example: with shouldLoad false, the route is dropped even though data arrived, and the
        // result is (state, empty).
        val route = if (polyLineState.shouldLoad) Optionals.of(routeData) else Optionals.empty()
        return polyLineState.state to route
    }

}
