/*
 * Derives a CouponApplicability from an order status and the payment settings, and passes the
 * OrderSource through unchanged.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import model.OrderSource
import model.PaymentState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.OrderResult

internal class StatusCombiner {
    fun combine(
        orderStatus: OrderStatus2,
        paymentState: OrderSource,
        paymentSettings: OrderResult
    ): CouponApplicability {
        // Only BEFORE enables the coupon; UNKNOWN and every in-progress status disable it.
        val couponIsEnabled = when (orderStatus) {
            OrderStatus2.BEFORE -> true
            OrderStatus2.UNKNOWN, OrderStatus2.RESERVING, OrderStatus2.SEARCHING, OrderStatus2.WAITING, OrderStatus2.RIDING -> false
        }
        // The cast to a nullable PaymentState lets a missing state match the false branch. Paid,
        // Refunded and Pending.Required make the option available; Cancelled, Voided, Expired and
        // Failed settlements do not.
        val couponOptionIsAvailable = when (paymentSettings.state() as PaymentState?) {
            is PaymentState.Settlement.Paid, is PaymentState.Settlement.Refunded -> true

            is PaymentState.Settlement.Cancelled, is PaymentState.Settlement.Voided,
            is PaymentState.Settlement.Expired, is PaymentState.Settlement.Failed, null -> false

            is PaymentState.Pending.Required -> true
        }
        // Arguments go in as enabled, available, then source.
        return CouponApplicability(couponIsEnabled, couponOptionIsAvailable, paymentState)
    }
}
