/*
 * Flow form of UnwrapOptionCollector. Each collect call collects the upstream through it and hands
 * the downstream plain OrderModel values.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnwrapOptionFlow(private val upstream: Flow<Option<OrderModel>>): Flow<OrderModel> {
    override suspend fun collect(collector: FlowCollector<OrderModel>) {
        upstream.collect(UnwrapOptionCollector(collector))
    }
}
