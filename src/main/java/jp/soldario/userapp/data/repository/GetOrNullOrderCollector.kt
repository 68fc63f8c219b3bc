/*
 * Converts each optional order to a nullable order with getOrNull and forwards it. No value is
 * filtered out.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.FlowCollector

class GetOrNullOrderCollector(private val collector: FlowCollector<OrderModel?>): FlowCollector<Option<OrderModel>>{
    override suspend fun emit(value: Option<OrderModel>) {
        val order = value.getOrNull()
        collector.emit(order)
    }
}
