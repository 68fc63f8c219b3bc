/*
 * Turns the available-coupon flag into a view visibility value through visibilityOrGone.
 */
package jp.soldario.userapp.viewmodel.payment

import jp.soldario.userapp.util.extentions.visibilityOrGone

object CouponVisibilityMapper {
    fun toVisibility(existAvailableCoupon: Boolean): Int =
        visibilityOrGone(existAvailableCoupon)
}
