/*
 * Holds an order's coupon inputs and derives from them whether the coupon counts as applied or as
 * not rejected.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.AppliedCoupon

internal data class CouponApplicability(
    val isBefore: Boolean,
    val isApplicableMethod: Boolean,
    val appliedCoupon: AppliedCoupon,
) {
    /**
     * True only when isApplicableMethod holds and the coupon is Applied.
     */
    val isApplied: Boolean
        get() = isApplicableMethod && appliedCoupon is AppliedCoupon.Applied
    /**
     * True when isBefore holds and the coupon is anything but Rejected; for example, Applied with
     * isBefore false gives false.
     */
    val isNotRejected: Boolean
        get() = isBefore && appliedCoupon !is AppliedCoupon.Rejected
}
