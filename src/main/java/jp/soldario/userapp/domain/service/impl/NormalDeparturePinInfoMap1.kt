/*
 * Maps order-progress values to NormalFlow values: collecting this flow subscribes to upstream
 * with a collector that converts each item through factory.fromOrderState.
 */
package jp.soldario.userapp.domain.service.impl

import state.NormalOrderProgress
import jp.soldario.userapp.domain.service.impl.DeparturePinInfoDomainServiceImpl.NormalFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NormalDeparturePinInfoMap1(
    private val upstream: Flow<NormalOrderProgress>,
    private val factory: NormalFlow.NormalFlowFactory,
) : Flow<NormalFlow> {
    /**
     * Each collect starts a new upstream collection; nothing is cached.
     */
    override suspend fun collect(collector: FlowCollector<NormalFlow>) {
        upstream.collect(NormalDeparturePinInfoMap1Collector(collector, factory))
    }
}
