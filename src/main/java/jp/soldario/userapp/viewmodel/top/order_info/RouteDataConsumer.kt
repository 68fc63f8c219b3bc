/*
 * Saves each RouteData it receives through the RouteRepository supplied at construction, using
 * saveRouteData, and emits nothing itself.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Consumer

import jp.soldario.userapp.model.repository.route.RouteRepository

import jp.soldario.userapp.model.datastore.local.config.RouteData

internal class RouteDataConsumer(private val repository: RouteRepository) : Consumer<RouteData> {
    override fun accept(p: RouteData) {
        repository.saveRouteData(p)
    }
}
