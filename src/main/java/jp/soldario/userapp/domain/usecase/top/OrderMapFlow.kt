/*
 * A Flow that turns a source of Option<T> into T values by collecting the source through
 * OrderMapCollector.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderMapFlow<T>(
    private val source: Flow<Option<T>>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(OrderMapCollector(collector))
    }
}
