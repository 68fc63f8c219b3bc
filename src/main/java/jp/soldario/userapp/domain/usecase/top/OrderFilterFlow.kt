/*
 * A Flow that filters its source: each collector is wrapped in OrderFilterCollector, so it
 * receives only Some values.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderFilterFlow<T>(
    private val source: Flow<Option<T>>,
) : Flow<Option<T>> {
    override suspend fun collect(collector: FlowCollector<Option<T>>) {
        source.collect(OrderFilterCollector(collector))
    }
}
