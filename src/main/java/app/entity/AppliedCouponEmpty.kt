package app.entity

/**
 * Marks a stored payment method that has no coupon chosen yet (AppliedCoupon.Empty).
 */
data class AppliedCouponEmpty(val id: Int = 0)
