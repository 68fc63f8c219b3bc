package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.CABMemberId
import ol.OrderResult
import ol.OrderResultMapper

/**
 * Unlike the coupon loaders, no coupon is attached here; a null load yields OrderResultEmpty.
 */
internal suspend fun loadCabMemberInfo(model: ReserveOrderInfoViewModel, id: CABMemberId): OrderResult {
    return model.repository
        .loadCabMember(id.toString())
        ?.let { OrderResultMapper.map(it) }
        ?: OrderResult.OrderResultEmpty
}
