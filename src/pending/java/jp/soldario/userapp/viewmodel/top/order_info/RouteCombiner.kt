/*
 * Keeps the car info, order result and plan of one route request. When route data arrives, it
 * builds a triple of car, order and a pair of that route data with the plan.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function as l_2

import jh.Plan
import order.ui.CarInfo

import jp.soldario.userapp.model.datastore.local.config.RouteData

import jp.soldario.userapp.util.OrderResult

internal class RouteCombiner(
    private val car: CarInfo,
    private val order: OrderResult,
    private val plan: Plan
) :
    l_2<RouteData, Triple<*, *, *>> {
    fun combineRoute(routeData: RouteData): Triple<*, *, *> = Triple(car, order, routeData to plan)
    override fun apply(p: RouteData): Triple<*, *, *> = combineRoute(p)
}
