package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

/**
 * Expects each value to be a Triple of Boolean, Boolean and Option; any other shape throws
 * ClassCastException from emit.
 */
class FilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The whole triple, not just the option, is forwarded downstream.
        val triple = value as Triple<*, *, *>
        val singleSelectedReal = triple.first as Boolean
        val singleSelectedOneTime = triple.second as Boolean
        val option = triple.third as Option<*>
        // Only triples with both flags set and a present option are passed on.
        if (singleSelectedReal && singleSelectedOneTime && option.isSome()) {
            collector.emit(value)
        }
    }
}
