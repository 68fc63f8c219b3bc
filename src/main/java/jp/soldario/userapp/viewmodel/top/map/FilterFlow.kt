/*
 * Passes on only the present options from the source flow, still wrapped and in their order, and
 * drops each empty option.
 */
package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(private val source: Flow<Option<Any?>>) : Flow<Option<Any?>> {
    override suspend fun collect(collector: FlowCollector<Option<Any?>>) {
        source.collect { option ->
            if (option.isSome()) {
                collector.emit(option)
            }
        }
    }
}
