/*
 * Projects each order status to its orderType, with one emission per status and no filtering, so
 * UNKNOWN states still yield a type.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopViewActivityMap3(private val upstream: Flow<OrderStatus2>): Flow<OrderType> {

    override suspend fun collect(collector: FlowCollector<OrderType>) {
        upstream.collect(object : FlowCollector<OrderStatus2> {
            override suspend fun emit(value: OrderStatus2) {
                // orderState is not carried downstream.
                collector.emit(value.orderType)
            }

        })
    }

}
