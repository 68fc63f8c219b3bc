/*
 * Unpacks a triple of car info, order result and a route-data-and-plan pair, the shape
 * RouteCombiner builds, into a RouteSnapshot with empty statuses. It pairs that snapshot with the
 * map state repository's current value, read at mapping time.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function as l_2

import jh.Plan
import order.ui.CarInfo

import jl.MapStateRepository

import jp.soldario.userapp.model.datastore.local.config.RouteData

import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

internal class RouteSnapshotMapper(private val repository: MapStateRepository) : l_2<Triple<*, *, *>, Pair<*, *>> {
    fun buildSnapshot(p: Triple<*, *, *>): Pair<*, *> {
        val car = p.first as CarInfo
        val order = p.second as OrderResult
        // The third element must be a Pair of RouteData and Plan, or the casts below throw.
        val route = p.third as Pair<*, *>

        val routeData = route.first as RouteData
        val plan = route.second as Plan

        val statuses = Optionals.empty()
        val snapshot = ReserveOrderInfoViewModel.RouteSnapshot(car, order, routeData, statuses, plan)
        return snapshot to repository.current()
    }

    override fun apply(p: Triple<*, *, *>): Pair<*, *> = buildSnapshot(p)
}
