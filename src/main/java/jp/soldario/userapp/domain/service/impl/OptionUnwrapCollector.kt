/*
 * Forwards each Option as its contained value, so an empty Option becomes a null emission.
 */
package jp.soldario.userapp.domain.service.impl

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class OptionUnwrapCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Option<*>> {
    override suspend fun emit(value: Option<*>) {
        collector.emit(value.getOrNull())
    }
}
