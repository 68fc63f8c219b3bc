/*
 * Loads a business payment by id, puts the given applied coupon on a copy of it, and wraps that
 * copy as an OrderResult.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

internal suspend fun loadPayment(
    model: ReserveOrderInfoViewModel,
    id: BusinessPaymentId,
    appliedCoupon: AppliedCoupon
): OrderResult {
    // The id is passed unconverted here, and a null payment gives OrderResult.None.
    return model.repository
        .loadPayment(id)
        ?.copy(appliedCoupon = appliedCoupon)
        ?.let { Optionals.of(it) }
        ?: OrderResult.None
}
