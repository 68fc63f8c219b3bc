/*
 * Flow wrapper: on each collect it feeds upstream Change values to a new KarteLaunchMap3Collector,
 * which emits a (previous orderState, current orderState) pair downstream for each change.
 */
package jp.soldario.userapp.domain.service.impl

import app.rx.Change
import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 状態の変更を (変更前の orderState, 変更後の orderState) の Pair に変換して流す Flow
 */
internal class KarteLaunchMap3(
    private val upstream: Flow<Change<OrderStatus2>>
) : Flow<Pair<Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Any?, Any?>>) {
        upstream.collect(KarteLaunchMap3Collector(collector))
    }
}
