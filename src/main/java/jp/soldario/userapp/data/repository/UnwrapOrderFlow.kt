/*
 * Flow wrapper around UnwrapOrderCollector. Each collect runs the upstream collection again and
 * turns each upstream value into a plain OrderModel.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Optionをはずす
class UnwrapOrderFlow(private val upstream: Flow<Option<OrderModel>>):Flow<OrderModel>{
    override suspend fun collect(collector: FlowCollector<OrderModel>) {
        upstream.collect(UnwrapOrderCollector(collector))
    }
}
