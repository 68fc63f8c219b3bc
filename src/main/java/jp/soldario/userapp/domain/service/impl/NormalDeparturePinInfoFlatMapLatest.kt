/*
 * Generic form of the same forwarding transform: emitAll passes each inner-flow value through
 * unchanged.
 */
package jp.soldario.userapp.domain.service.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal fun <T> normalDeparturePinInfoFlatMapLatest(): suspend FlowCollector<T>.(Flow<T>) -> Unit = {
    emitAll(it)
}
