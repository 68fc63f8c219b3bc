/*
 * Unwraps each incoming Triple and emits only its third element, cast to Option; non-triple values
 * throw ClassCastException.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class MapCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val triple = value as Triple<*, *, *>
        val option = triple.third as Option<*>
        collector.emit(option)
    }
}
