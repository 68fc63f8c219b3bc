/*
 * Flow form of FilterUnfinishedOrderCollector. Each collect call collects the upstream again
 * through that filter and sends matching orders on, still wrapped in Option.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterUnfinishedOrderFlow(private val upstream: Flow<Option<OrderModel>>): Flow<Option<OrderModel>> {
    override suspend fun collect(collector: FlowCollector<Option<OrderModel>>) {
        upstream.collect(
            FilterUnfinishedOrderCollector(collector)
        )
    }
}
