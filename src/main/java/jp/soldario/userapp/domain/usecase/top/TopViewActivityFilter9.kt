/*
 * Passes on only the pairs whose OrderModel has not been checked, keeping the pair and its untyped
 * second element intact.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * OrderModelがチェック済みでないもののみを流す。
 */
class TopViewActivityFilter9(private val upstream: Flow<Pair<OrderModel,*>>): Flow<Pair<OrderModel, *>> {

    override suspend fun collect(collector: FlowCollector<Pair<OrderModel, *>>) {

        upstream.collect(object : FlowCollector<Pair<OrderModel,*>> {
            override suspend fun emit(value: Pair<OrderModel,*>) {
                // An order with orderChecked true is dropped; the second element plays no part in
                // the decision.
                if(!value.first.orderChecked){
                    collector.emit(value)
                }
            }

        })

    }


}
