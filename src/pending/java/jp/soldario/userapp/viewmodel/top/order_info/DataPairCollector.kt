/*
 * Converts each Route/Config pair into a DataPair of the route and the config's value, then emits
 * it downstream.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.data.api.expense.response.Config
import route.DataPair
import route.Route

class DataPairCollector(private val downstream: FlowCollector<DataPair>):
    FlowCollector<Pair<Route, Config>> {
    override suspend fun emit(value: Pair<Route, Config>) {
        val route = value.first
        val config = value.second
        // Only config.value travels on; the rest of the Config is dropped.
        val payload = config.value
        downstream.emit(DataPair(route, payload))
    }
}
