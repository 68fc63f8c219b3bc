/*
 * Forwards an Option item downstream only when isSome() is true; an item that is not an Option
 * fails the cast.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class TopViewFilter5C(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val option = value as Option<*>
        if (option.isSome()) {
            downstream.emit(value)
        }
    }
}
