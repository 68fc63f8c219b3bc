/*
 * RxJava mapping functions that take the held value out of result wrappers and cast it to a coupon
 * state or an order. A value of any other type makes the cast throw.
 */
package jp.soldario.userapp.viewmodel.top

import domain.CouponState
import io.reactivex.rxjava3.functions.Function
import jh.Order
import jp.soldario.userapp.util.OrderResult
import results.OrderResult as CouponOrderResult

private val CouponValueExtractor = Function<CouponOrderResult, CouponState> { it.value() as CouponState }

/**
 * OrderResultから保持している `Order` を取り出す演算子。
 */
object ValueExtractor : Function<OrderResult, Order> {
    override fun apply(it: OrderResult): Order {
        return it.unwrap() as Order
    }
}
