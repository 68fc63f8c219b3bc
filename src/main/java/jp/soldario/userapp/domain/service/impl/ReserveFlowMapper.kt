/*
 * Presents a flow of dispatch updates as a flow of ReserveFlow values.
 */
package jp.soldario.userapp.domain.service.impl

import app.launch.DispatchUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReserveFlowMapper(
    private val upstream: Flow<DispatchUpdate>,
    private val factory: DeparturePinInfoDomainServiceImpl.ReserveFlow.ReserveFlowFactory,
) : Flow<DeparturePinInfoDomainServiceImpl.ReserveFlow> {
    /**
     * Nothing runs until collected; each collection subscribes to the upstream again and converts
     * every update with the shared factory.
     */
    override suspend fun collect(collector: FlowCollector<DeparturePinInfoDomainServiceImpl.ReserveFlow>) {
        upstream.collect(ReserveFlowCollector(collector, factory))
    }
}
