/*
 * Narrows a Flow of pairs to a Flow of their RouteData halves by collecting upstream through a
 * RouteDataCollector.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.model.datastore.local.config.RouteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream pair to its route data.
class RouteDataFlow(private val upstream: Flow<Pair<RouteData, *>>): Flow<RouteData> {
    override suspend fun collect(collector: FlowCollector<RouteData>) {
        upstream.collect(RouteDataCollector(collector))
    }
}
