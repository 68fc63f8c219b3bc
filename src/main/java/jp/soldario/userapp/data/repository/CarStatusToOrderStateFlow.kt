/*
 * Turns an upstream flow of optional orders into a flow of order states by passing each value
 * through CarStatusToOrderStateCollector. Each call to collect starts a new collection of the
 * upstream flow.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.NormalOrderState

class CarStatusToOrderStateFlow(private val upstream: Flow<Option<OrderModel>>, private val repository :NormalOrderRepositoryImpl) : Flow<NormalOrderState>{
    override suspend fun collect(collector: FlowCollector<NormalOrderState>) {
        upstream.collect(CarStatusToOrderStateCollector(collector, repository))
    }
}
