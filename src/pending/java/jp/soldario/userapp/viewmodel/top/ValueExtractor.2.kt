package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function
import jh.Order
import ol.OrderResult

/**
 * OrderResultから保持している `Order` を取り出す演算子。
 */
object ValueExtractor : Function<OrderResult, Order> {
    override fun apply(it: OrderResult): Order {
        // Unchecked cast. It throws ClassCastException unless the held value is an Order, so use
        // it only after hasOrder filtering.
        return it.value() as Order
    }
}
