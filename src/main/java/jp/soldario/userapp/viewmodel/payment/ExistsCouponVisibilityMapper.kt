/*
 * Passes the exists-available-coupon flag straight to visibilityOrGone to get a visibility value.
 */
package jp.soldario.userapp.viewmodel.payment

import jp.soldario.userapp.util.extentions.visibilityOrGone

object ExistsCouponVisibilityMapper {
    fun toVisibility(existsAvailableCoupon: Boolean): Int =
        visibilityOrGone(existsAvailableCoupon)
}
