/*
 * Loads a route from a triple of car info, order result and plan info, and emits the result
 * through RouteCombiner with the car info, order and plan. The destination is chosen first. The
 * route fetched from the car info's pickup to it is passed through RouteErrorFallback and
 * RouteDataConsumer. Without a destination, y_2.x gets RouteData.nullObject() instead.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import fe.d0_2
import fe.y_2

import io.reactivex.rxjava3.functions.Function as l_2

import jp.soldario.userapp.model.repository.route.RouteRepository

import jh.PlanInfo
import jp.soldario.userapp.domain.model.OrderModel as Order
import order.ui.CarInfo

import jp.soldario.userapp.model.datastore.local.config.RouteData

import jp.soldario.userapp.util.OrderResult

internal class RouteLoader(private val repository: RouteRepository) : l_2<Triple<*, *, *>, d0_2<Triple<*, *, *>>> {
    fun loadRoute(p: Triple<*, *, *>): d0_2<Triple<*, *, *>> {
        val car = p.first as CarInfo
        val order = p.second as OrderResult
        val info = p.third as PlanInfo

        // For the same order the route goes to the order's destination, otherwise to the car info's one
        val destination = if (car.orderNo() == (order.orNull() as Order?)?.orderNo()) {
            (order.orNull() as Order?)?.destination()?.latLng()
        } else {
            // This branch also covers an absent order, since its null order number never equals
            // the car info's.
            car.destination()?.latLng()
        }
        val plan = info.plan()
        val carType = plan.carTypes().find(car.carTypeId())
        // A car type that is not found in the plan counts as not using the highway.
        val usesHighway = carType != null && carType.usesHighway()

        // A null destination skips the fetch entirely.
        val routeDataSingle = destination?.let {
            repository.fetchRoute(car.pickup().latLng(), it, usesHighway).D(RouteErrorFallback)
                .p(RouteDataConsumer(repository))
        } ?: y_2.x(RouteData.nullObject())

        return routeDataSingle.y(RouteCombiner(car, order, plan))
    }

    override fun apply(p: Triple<*, *, *>): d0_2<Triple<*, *, *>> = loadRoute(p)
}
