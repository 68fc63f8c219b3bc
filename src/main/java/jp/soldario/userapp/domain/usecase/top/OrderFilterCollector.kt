/*
 * Wraps a collector so that only Option values that are Some reach it. Other values are dropped
 * silently.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class OrderFilterCollector<T>(
    private val downstream: FlowCollector<Option<T>>,
) : FlowCollector<Option<T>> {
    override suspend fun emit(value: Option<T>) {
        if (value.isSome()) {
            downstream.emit(value)
        }
    }
}
