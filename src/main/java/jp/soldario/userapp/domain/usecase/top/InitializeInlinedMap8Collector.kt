/*
 * Replaces each OrderStatus2 element with its orderType field and emits that value to the
 * downstream collector.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 実際のFlow変換を行うコレクター
 */
class InitializeInlinedMap8Collector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null element or a non-OrderStatus2 element makes the cast throw, ending the
        // collection.
        @Suppress("UNCHECKED_CAST")
        val transformed = (value as OrderStatus2).orderType
        downstream.emit(transformed)
    }
}
