/*
 * Requires the message slot of each incoming triple to be present, then forwards the same three
 * values downstream with the message typed non-null.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.FlowCollector
import message.NewMessage

/**
 * 実際のFlow変換を行うコレクター
 */
class InitializeInlinedMap5Collector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only the Triple class is checked at runtime; wrong component types are not caught here.
        val (msg, ordertype, order) = value as Triple<NewMessage?, OrderType, OrderModel>
        // A null message throws IllegalStateException, stopping the collection before anything is
        // emitted for that element.
        val message = msg ?: error("Required value was null.")
        downstream.emit(Triple(message, ordertype, order))
    }
}
