/*
 * Puts each incoming OrderResult in as the payment method of a copy of a fixed coupon list source,
 * so it can be called directly or used as an RxJava Function.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function as l_2
import jp.soldario.userapp.util.OrderResult

class PaymentMethodMapper(
    private val source: ReserveOrderInfoViewModel.CouponListSource
) : l_2<OrderResult, ReserveOrderInfoViewModel.CouponListSource> {

    fun withPaymentMethod(paymentMethod: OrderResult): ReserveOrderInfoViewModel.CouponListSource {
        // Each call starts from the source given to the constructor, not from an earlier result.
        return source.copy(paymentMethod = paymentMethod)
    }

    override fun apply(paymentMethod: OrderResult): ReserveOrderInfoViewModel.CouponListSource {
        return withPaymentMethod(paymentMethod)
    }

}
