package app.entity

/**
 * Marks a stored payment method whose coupon is explicitly "none" (AppliedCoupon.None).
 */
data class AppliedCouponNone(val id: Int = 0)
