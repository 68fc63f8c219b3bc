/*
 * Lets an order through only while it is incomplete or not yet checked. Orders that are both
 * complete and checked are dropped without any signal.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import kotlinx.coroutines.flow.FlowCollector

class FilterUnfinishedOrderCollector(private val collector: FlowCollector<Option<OrderModel>>): FlowCollector<Option<OrderModel>> {
    override suspend fun emit(value: Option<OrderModel>) {
        // unwrap runs before the filter without a presence check, so this stage assumes every
        // value holds an order.
        val order = value.unwrap()

        //未完了の注文、または未確認の注文のみ通す
        if(
            order.orderStatus == OrderStatus.INCOMPLETE ||  //オーダー未完了
            !order.orderChecked   //未オーダー確認
        ){
            collector.emit(value)
        }
    }
}
