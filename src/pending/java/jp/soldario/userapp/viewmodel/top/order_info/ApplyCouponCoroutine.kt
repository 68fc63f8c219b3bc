/*
 * Loads the member's full info by the string form of its id, attaches the given applied coupon to
 * a copy, and wraps that copy as the result.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

internal suspend fun applyCoupon(model: ReserveOrderInfoViewModel, id: ZenmeDexMemberId, appliedCoupon: AppliedCoupon): OrderResult {
    // A null load skips both copy and wrapping and gives OrderResult.None.
    return model.repository
        .loadFullInfo(id.toString())
        ?.copy(appliedCoupon = appliedCoupon)
        ?.let { Optionals.of(it) }
        ?: OrderResult.None
}
