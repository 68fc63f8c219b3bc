/*
 * Wraps a source flow so every collection routes values through FilterCollector, forwarding only
 * matching triples.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FilterCollector(collector))
    }
}
