/*
 * Picks the payment summary label from a payment type and a coupon-selected flag. Cash and CAB
 * card always get the without-coupon text, credit card and billing get the with-coupon text only
 * when the flag is true, and any other type throws IllegalArgumentException.
 */
package jp.soldario.userapp.viewmodel.payment

import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.PaymentType
import jp.soldario.userapp.domain.model.ui.Text

object CouponSelectionLabelMapper {
    fun toLabel(x: Pair<PaymentType, Boolean>): Text {
        val (paymentType, isCouponSelected) = x
        return when (paymentType) {
            PaymentType.CASH,
            PaymentType.CAB_CARD -> Text.plus(ResourceIds.paymentSummaryWithoutCoupon)
            PaymentType.CREDIT_CARD,
            PaymentType.BILLING -> if (isCouponSelected) {
                Text.plus(ResourceIds.paymentSummaryWithCoupon)
            } else {
                Text.plus(ResourceIds.paymentSummaryWithoutCoupon)
            }
            else -> throw IllegalArgumentException("Unexpected PaymentType ($paymentType) is given.")
        }
    }
}
