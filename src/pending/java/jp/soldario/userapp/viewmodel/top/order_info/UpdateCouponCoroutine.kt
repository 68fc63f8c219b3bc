/*
 * Reloads the coupons, sets the given applied coupon on a copy and wraps it as an OrderResult.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

internal suspend fun updateCoupon(model: ReserveOrderInfoViewModel, appliedCoupon: AppliedCoupon): OrderResult {
    // A null result from loadCoupons gives OrderResult.None.
    return model.repository
        .loadCoupons()
        ?.copy(appliedCoupon = appliedCoupon)
        ?.let { Optionals.of(it) }
        ?: OrderResult.None
}
