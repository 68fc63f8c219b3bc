/*
 * Unwraps each optional order and sends on the bare OrderModel. There is no presence check, so
 * this stage assumes the upstream supplies present values.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.FlowCollector

class UnwrapOptionCollector(private val collector: FlowCollector<OrderModel>): FlowCollector<Option<OrderModel>> {
    override suspend fun emit(value: Option<OrderModel>) {
        val order = value.unwrap()
        collector.emit(order)
    }
}
