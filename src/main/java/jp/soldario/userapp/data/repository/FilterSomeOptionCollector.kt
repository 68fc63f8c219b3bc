/*
 * Passes on present optional orders and drops absent ones. Values sent downstream stay wrapped in
 * Option.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.FlowCollector

class FilterSomeOptionCollector(private val collector: FlowCollector<Option<OrderModel>>): FlowCollector<Option<OrderModel>>{
    override suspend fun emit(value: Option<OrderModel>) {
        if(value.isSome()){
            collector.emit(value)
        }
    }
}
