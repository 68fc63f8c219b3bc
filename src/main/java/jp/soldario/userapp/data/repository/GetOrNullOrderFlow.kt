/*
 * Flow wrapper around GetOrNullOrderCollector. The downstream sees OrderModel?, and each upstream
 * emission leads to one downstream emission.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//Optionをnullにする
class GetOrNullOrderFlow(private val upstream: Flow<Option<OrderModel>>): Flow<OrderModel?>{
    override suspend fun collect(collector: FlowCollector<OrderModel?>) {
        upstream.collect(GetOrNullOrderCollector(collector))
    }

}
