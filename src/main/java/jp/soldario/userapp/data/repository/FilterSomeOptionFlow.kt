/*
 * Exposes FilterSomeOptionCollector as a flow. Each collect wraps the downstream collector and
 * collects the upstream, so absent orders never reach the caller.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSomeOptionFlow(private val upstream: Flow<Option<OrderModel>>): Flow<Option<OrderModel>> {
    override suspend fun collect(collector: FlowCollector<Option<OrderModel>>) {
        upstream.collect(FilterSomeOptionCollector(collector))
    }
}
