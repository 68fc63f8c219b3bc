/*
 * Copies an Apple Pay domain model into an entity, converting the expense service linkage and
 * spreading the single AppliedCoupon value over three nullable fields. Each coupon field is set
 * only when the coupon is of its matching type (None, Empty or Applied), so a coupon of none of
 * these types leaves all three null.
 */
package app.entity

import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.PaymentMethod

data class PaymentMethodApplePayEntity(
    val applePayToken: String,
    val expenseServiceLinkage: ExpenseServiceLinkageEntity,
    val appliedCouponNone: AppliedCouponNone?,
    val appliedCouponEmpty: AppliedCouponEmpty?,
    val appliedCoupon: AppliedCouponEntity?
) {

    companion object Factory {
        fun fromPaymentMethod(model: PaymentMethod.Private.ApplePay): PaymentMethodApplePayEntity {
            return PaymentMethodApplePayEntity(
                applePayToken = model.applePayToken,
                expenseServiceLinkage = ExpenseServiceLinkageEntity.fromModel(
                    model.expenseServiceLinkage
                ),
                appliedCouponNone = if (model.appliedCoupon is AppliedCoupon.None) {
                    AppliedCouponNone()
                } else {
                    null
                },
                appliedCouponEmpty = if (model.appliedCoupon is AppliedCoupon.Empty) {
                    AppliedCouponEmpty()
                } else {
                    null
                },
                appliedCoupon = if (model.appliedCoupon is AppliedCoupon.Applied) {
                    // The cast repeats the is-test that guards this branch, so only Applied
                    // coupons reach AppliedCouponEntity.create.
                    AppliedCouponEntity.create(model.appliedCoupon as AppliedCoupon.Applied)
                } else {
                    null
                }
            )
        }
    }
}
