/*
 * Collector that turns each Change of OrderStatus2 into a Pair of the previous and current
 * orderState and emits it downstream.
 */
package jp.soldario.userapp.domain.service.impl

import app.rx.Change
import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.flow.FlowCollector

class KarteLaunchMap2Collector(private val downstream: FlowCollector<Pair<*, *>>): FlowCollector<Change<*>> {
    override suspend fun emit(value: Change<*>) {
        downstream.emit((value.previousValue.unwrap<OrderStatus2>().orderState to value.currentValue.unwrap<OrderStatus2>().orderState))
    }
}
