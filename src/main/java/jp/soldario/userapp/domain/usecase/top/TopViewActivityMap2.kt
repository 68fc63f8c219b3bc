/*
 * Emits the unwrapped Option from the second slot of each pair, one value per pair.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopViewActivityMap2(private val upstream: Flow<Pair<*,Option<*>>>):Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Pair<*,Option<*>>>{
            override suspend fun emit(value: Pair<*,Option<*>>) {
                // The pair's first element is discarded, and only the Option's contents move on.
                collector.emit(value.second.unwrap())
            }
        })
    }
}
