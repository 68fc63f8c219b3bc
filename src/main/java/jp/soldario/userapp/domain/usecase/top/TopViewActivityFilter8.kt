/*
 * Forwards only the Option values that report isSome(), dropping the rest; the passing Option
 * itself is emitted, not its contents.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 値を持つOptionのみを流す。
 **/
class TopViewActivityFilter8(private val upstream: Flow<Option<*>>) : Flow<Option<*>> {

    override suspend fun collect(
        collector: FlowCollector<Option<*>>
    ) {
        upstream.collect(object : FlowCollector<Option<*>> {
            override suspend fun emit(value: Option<*>) {
                // Options that fail this check are dropped here, so downstream never sees them.
                if(value.isSome()){
                    collector.emit(value)
                }
            }

        })
    }
}
