/*
 * Turns a Flow of Route/Config pairs into a Flow of DataPair by collecting upstream through a
 * DataPairCollector.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.soldario.userapp.data.api.expense.response.Config
import route.DataPair
import route.Route

// Combines each upstream route/config pair into a DataPair.
class DataPairFlow(private val upstream: Flow<Pair<Route, Config>>): Flow<DataPair> {
    override suspend fun collect(collector: FlowCollector<DataPair>) {
        // Upstream completion or exceptions propagate to the caller of collect.
        upstream.collect(DataPairCollector(collector))
    }
}
