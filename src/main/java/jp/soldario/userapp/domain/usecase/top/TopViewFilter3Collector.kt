/*
 * Passes a Pair downstream unchanged only when its second element is an Option for which isSome()
 * is true; other items fail the cast.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class TopViewFilter3C(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val (_, second) = value as Pair<*, *>
        val option = second as Option<*>
        if (option.isSome()) {
            downstream.emit(value)
        }
    }
}
