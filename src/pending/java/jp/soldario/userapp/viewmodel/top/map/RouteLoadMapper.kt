/*
 * Rx flatMap function that picks a route source by the order type of the polyline state and tags
 * every emitted route with that state. It returns a Flowable that keeps only the latest item when
 * downstream is slow.
 */
package jp.soldario.userapp.viewmodel.top.map

import app.rx.toRx
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.data.repository.RouteRepository2
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.viewmodel.top.map.MapViewModel.RoutePolyLineState
import kotlinx.coroutines.rx3.asObservable
import org.reactivestreams.Publisher

class RouteLoadMapper(
    private val repository: RouteRepository,
    private val routeRepository2: RouteRepository2
) : Function<Pair<RoutePolyLineState, *>, Publisher<Pair<RouteData, RoutePolyLineState>>> {
    override fun apply(pair: Pair<RoutePolyLineState, *>): Publisher<Pair<RouteData, RoutePolyLineState>> {
        val polyLineState = pair.first
        // This when has no else branch, so adding a new OrderType value requires adding a branch
        // here.
        return when (polyLineState.state.orderType) {
            OrderType.NORMAL             -> toRx(repository.observeNormalRouteData()).k()
            // Reservation routes come from a coroutine Flow, bridged to an Observable with
            // asObservable.
            OrderType.RESERVATION        -> routeRepository2.routeStateFlow().asObservable()
        }.map(RouteDataPairMapper(polyLineState)).toFlowable(
            BackpressureStrategy.LATEST
        )
    }


}
