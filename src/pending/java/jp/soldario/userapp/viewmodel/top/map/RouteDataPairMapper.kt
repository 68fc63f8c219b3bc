/*
 * Rx mapping function that tags each route data item with the polyline state given at
 * construction, producing a (route, state) pair.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.viewmodel.top.map.MapViewModel.RoutePolyLineState

class RouteDataPairMapper(
    private val state: RoutePolyLineState
) : Function<RouteData, Pair<RouteData, RoutePolyLineState>> {
    override fun apply(routeData: RouteData): Pair<RouteData, RoutePolyLineState> =
        routeData to state
}
