/*
 * Maps each Change to the result of orNull() on its current value, with one emission per upstream
 * Change.
 */
package jp.soldario.userapp.domain.usecase.top

import app.rx.Change
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/***
 * Changeの現在の値を取り出して流す。
 */
class TopViewActivityMap1(private val upstream: Flow<Change<*>>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Change<*>> {
            override suspend fun emit(value: Change<*>) {
                // The let block returns its argument unchanged, so chatRoomId is simply
                // current.orNull().
                val chatRoomId = value.current.orNull().let {
                    it
                }
                // Null results are emitted too, since nothing is filtered here.
                collector.emit(chatRoomId)
            }
        })
    }

}
