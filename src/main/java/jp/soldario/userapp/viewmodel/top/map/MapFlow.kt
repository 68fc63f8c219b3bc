/*
 * Unwraps each option from the source flow into its value, or null when empty, so empty options
 * still produce an emission.
 */
package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow(private val source: Flow<Option<Any?>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { coordinate ->
            collector.emit(coordinate.getOrNull())
        }
    }
}
