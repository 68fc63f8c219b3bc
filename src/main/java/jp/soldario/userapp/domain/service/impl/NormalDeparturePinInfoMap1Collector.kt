/*
 * Collector behind NormalDeparturePinInfoMap1: converts each NormalOrderProgress with the factory
 * and emits the result downstream in arrival order, suspending upstream until downstream accepts
 * it.
 */
package jp.soldario.userapp.domain.service.impl

import state.NormalOrderProgress
import jp.soldario.userapp.domain.service.impl.DeparturePinInfoDomainServiceImpl.NormalFlow
import kotlinx.coroutines.flow.FlowCollector

internal class NormalDeparturePinInfoMap1Collector(
    private val collector: FlowCollector<NormalFlow>,
    private val factory: NormalFlow.NormalFlowFactory,
) : FlowCollector<NormalOrderProgress> {
    override suspend fun emit(value: NormalOrderProgress) {
        collector.emit(factory.fromOrderState(value))
    }
}
