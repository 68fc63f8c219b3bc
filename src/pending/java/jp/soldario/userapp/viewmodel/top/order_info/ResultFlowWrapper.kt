/*
 * A Flow of OrderInfoState that, on each collect, collects the upstream reservation flow through a
 * new ResultFlowMapper, so each collector gets its own mapping.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import orderinfo.OrderInfoState
import reservation.ReservationState

internal class ResultFlowWrapper(
    private val upstream: Flow<ReservationState>
) : Flow<OrderInfoState> {
    override suspend fun collect(collector: FlowCollector<OrderInfoState>) {
        upstream.collect(ResultFlowMapper(collector))
    }
}
