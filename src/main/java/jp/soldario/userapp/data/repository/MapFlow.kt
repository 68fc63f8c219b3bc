/*
 * Wraps a source flow so collecting it emits each source triple's third element, its Option.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(MapCollector(collector))
    }
}
