/*
 * Sends on the unwrapped order for each value, with the same steps as UnwrapOptionCollector.
 * Nothing checks that the Option holds a value.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.FlowCollector

class UnwrapOrderCollector(private val collector: FlowCollector<OrderModel>): FlowCollector<Option<OrderModel>> {
    override suspend fun emit(value: Option<OrderModel>) {
        val order = value.unwrap()
        collector.emit(order)
    }
}
