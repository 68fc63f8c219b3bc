package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestTransform {
    /**
     * Forwards every value of the inner flow; with flatMapLatest, a newer inner flow cancels this
     * one.
     */
    suspend fun transform(flow: FlowCollector<Any?>, value: Flow<Any?>) = flow.emitAll( value)
}
