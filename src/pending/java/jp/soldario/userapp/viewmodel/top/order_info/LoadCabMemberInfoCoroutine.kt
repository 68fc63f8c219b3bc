/*
 * Fetches a CAB member by the string form of its id and wraps it as the result.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

internal suspend fun loadCabMemberInfo(model: ReserveOrderInfoViewModel, id: CABMemberId): OrderResult {
    // A null result from the repository gives OrderResult.None.
    return model.repository
        .loadCabMember(id.toString())
        ?.let { Optionals.of(it) }
        ?: OrderResult.None
}
