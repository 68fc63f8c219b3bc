package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import xa.Json
import xa.JsonClass

@JsonClass(generateAdapter = true)
data class GetReserveOrderListResponse(
        @Json(name = "reserve_order_list") val reserveOrderList: List<ReserveOrder>
)
