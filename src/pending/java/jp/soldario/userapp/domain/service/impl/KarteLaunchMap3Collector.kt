/*
 * Emits exactly one pair to the wrapped collector for each change it receives.
 */
package jp.soldario.userapp.domain.service.impl

import app.rx.Change
import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 受け取った変更を (変更前の orderState, 変更後の orderState) の Pair にして collector に送出する
 */
internal class KarteLaunchMap3Collector(
    private val collector: FlowCollector<Pair<Any?, Any?>>
) : FlowCollector<Change<OrderStatus2>> {
    override suspend fun emit(value: Change<OrderStatus2>) {
        // get() is called on both previousValue and currentValue, so each change that reaches here
        // must have both values present.
        collector.emit(
            Pair(
                value.previousValue.get().orderState,
                value.currentValue.get().orderState
            )
        )
    }
}
