/*
 * Wraps a source flow so that only values accepted by RidingStateFilterCollector, riding states
 * with an active order, reach the collector.
 */
package jp.soldario.userapp.viewmodel.top

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 元の Flow の値を RidingStateFilterCollector で絞り込んで流す Flow。
 */
class RidingStateFilteredFlow(private val source: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RidingStateFilterCollector(collector))
    }
}
