/*
 * Converts each dispatch update into a ReserveFlow through the given factory and emits it
 * downstream, one output per input, in order.
 */
package jp.soldario.userapp.domain.service.impl

import app.launch.DispatchUpdate
import kotlinx.coroutines.flow.FlowCollector

class ReserveFlowCollector(
    private val collector: FlowCollector<DeparturePinInfoDomainServiceImpl.ReserveFlow>,
    private val factory: DeparturePinInfoDomainServiceImpl.ReserveFlow.ReserveFlowFactory,
) : FlowCollector<DispatchUpdate> {
    override suspend fun emit(value: DispatchUpdate) {
        collector.emit(factory.fromOrderState(value))
    }
}
