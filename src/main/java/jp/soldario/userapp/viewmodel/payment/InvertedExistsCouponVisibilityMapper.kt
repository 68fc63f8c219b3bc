/*
 * Negates the exists-available-coupon flag before visibilityOrGone, so the result is the opposite
 * case.
 */
package jp.soldario.userapp.viewmodel.payment

import jp.soldario.userapp.util.extentions.visibilityOrGone

object InvertedExistsCouponVisibilityMapper {
    fun toInvertedVisibility(existsAvailableCoupon: Boolean): Int =
        visibilityOrGone(!existsAvailableCoupon)
}
