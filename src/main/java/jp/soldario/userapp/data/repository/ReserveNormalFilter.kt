/*
 * Forwards only present options whose wrapped OrderModel has reserve code NORMAL, dropping empty
 * options and every other code. A present value that is not an OrderModel fails the cast.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ReserveNormalFilter(
    private val upstream: Flow<Option<*>>
) : Flow<Option<*>> {
    override suspend fun collect(collector: FlowCollector<Option<*>>) {
        upstream.collect {
            if (it.isSome() && (it.unwrap() as OrderModel).reserveCode == ReserveCode.NORMAL) {
                collector.emit(it)
            }
        }
    }

}
