package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.AppliedCoupon
import ol.OrderResult
import ol.OrderResultMapper

/**
 * Overrides the loaded coupon with the given one; a null coupon load yields OrderResultEmpty.
 */
internal suspend fun updateCoupon(model: ReserveOrderInfoViewModel, appliedCoupon: AppliedCoupon): OrderResult {
    return model.repository
        .loadCoupons()
        ?.copy(appliedCoupon = appliedCoupon)
        ?.let { OrderResultMapper.map(it) }
        ?: OrderResult.OrderResultEmpty
}
