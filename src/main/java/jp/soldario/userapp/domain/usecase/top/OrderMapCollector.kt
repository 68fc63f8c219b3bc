/*
 * Unwraps each incoming Option and emits the inner value downstream. There is no check for None
 * before unwrap.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class OrderMapCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Option<T>> {
    override suspend fun emit(value: Option<T>) {
        downstream.emit(value.unwrap())
    }
}
