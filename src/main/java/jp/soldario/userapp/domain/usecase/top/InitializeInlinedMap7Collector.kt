/*
 * Takes each Option element from upstream, unwraps it, and emits the unwrapped value downstream in
 * the same order.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

/**
 * 実際のFlow変換を行うコレクター
 */
class InitializeInlinedMap7Collector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null element or one of another type fails this cast and ends the collection.
        @Suppress("UNCHECKED_CAST")
        val item = value as Option<*>
        val mapped = item.unwrap()
        downstream.emit(mapped)
    }
}
