/*
 * Forwards upstream options unchanged and in order, dropping every empty one, so collectors only
 * ever receive present values.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SomeOptionFilter(
    private val upstream: Flow<Option<*>>
) : Flow<Option<*>> {
    override suspend fun collect(collector: FlowCollector<Option<*>>) {
        upstream.collect {
            if (it.isSome()) {
                collector.emit(it)
            }
        }
    }

}
