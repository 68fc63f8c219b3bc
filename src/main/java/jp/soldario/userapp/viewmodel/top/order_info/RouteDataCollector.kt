/*
 * Adapts a RouteData collector to accept pairs whose first element is RouteData; the second
 * element, of any type, is discarded.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.model.datastore.local.config.RouteData
import kotlinx.coroutines.flow.FlowCollector

class RouteDataCollector(private val downstream: FlowCollector<RouteData>):
    FlowCollector<Pair<RouteData, *>> {
    override suspend fun emit(value: Pair<RouteData, *>) {
        downstream.emit(value.first)
    }
}
