package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.OrderResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 状態が Riding かつ OrderResult が注文を持つときのみ値をダウンストリームに流すフィルタコレクタ。
 *
 * このクラスは、`Triple<OrderState, OrderState, OrderResult>` のデータを受け取り、
 * OrderResult が注文を持ち、いずれかの OrderState が `RIDING` の場合にのみ、その値を下流（ダウンストリーム）に流します。
 *
 * @constructor
 * @param downstream 下流の FlowCollector（条件を満たす場合のみ値を流す）
 *
 */
class RidingStateFilterCollector(private val downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast. The upstream must emit Triple(OrderState, OrderState, OrderResult) in
        // that order, or this throws.
        val triple = value as Triple<OrderState, OrderState, OrderResult>
        val state = triple.first
        val otherState = triple.second
        val driveServiceActive = triple.third
        // RIDING in either state is enough, but only when the result has an order. Otherwise the
        // value is silently dropped.
        val riding = driveServiceActive.hasOrder && (state.status == OrderStatus2.RIDING || otherState.status == OrderStatus2.RIDING)
        if(riding)
            downstream.emit(value)
    }
}
