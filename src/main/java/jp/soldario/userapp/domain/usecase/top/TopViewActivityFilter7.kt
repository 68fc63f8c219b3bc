/*
 * Drops order statuses whose state is UNKNOWN and forwards every other status unchanged; each
 * collect starts a fresh collection of the upstream.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 通常の状態しか流さない。
 */
class TopViewActivityFilter7(private val upstream: Flow<OrderStatus2>) : Flow<OrderStatus2> {

    override suspend fun collect(collector: FlowCollector<OrderStatus2>) {
        upstream.collect(object : FlowCollector<OrderStatus2> {
            override suspend fun emit(value: OrderStatus2) {
                // Only UNKNOWN is tested, so every other orderState value passes through
                // unchanged.
                if(value.orderState != OrderState.UNKNOWN){
                    collector.emit(value)
                }
            }

        })
    }

}
