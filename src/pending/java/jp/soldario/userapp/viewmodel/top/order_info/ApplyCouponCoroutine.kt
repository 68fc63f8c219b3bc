package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import ol.OrderResult
import ol.OrderResultMapper

/**
 * A null full-info load yields OrderResultEmpty instead of throwing; the given coupon replaces any
 * loaded one.
 */
internal suspend fun applyCoupon(model: ReserveOrderInfoViewModel, id: ZenmeDexMemberId, appliedCoupon: AppliedCoupon): OrderResult {
    return model.repository
        .loadFullInfo(id.toString())
        ?.copy(appliedCoupon = appliedCoupon)
        ?.let { OrderResultMapper.map(it) }
        ?: OrderResult.OrderResultEmpty
}
