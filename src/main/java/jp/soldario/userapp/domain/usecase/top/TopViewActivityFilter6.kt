/*
 * Passes on, unchanged, only the triples whose first element is non-null, emitting in the
 * collecting coroutine.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import message.NewMessage

/**
 * メッセージがnullではないもののみを流す。
 **/
class TopViewActivityFilter6(private val upstream: Flow<Triple<*, *, *>>) : Flow<Triple<*, *, *>> {

    override suspend fun collect(
        collector: FlowCollector<Triple<*, *, *>>
    ) {
        upstream.collect(object : FlowCollector<Triple<*, *, *>> {
            override suspend fun emit(value: Triple<*, *, *>) {
                // A non-null first element that isn't a NewMessage fails this cast with
                // ClassCastException rather than being passed on.
                if(value.first as NewMessage? != null){
                    collector.emit(value)
                }
            }

        })
    }

}
