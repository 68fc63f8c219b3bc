/*
 * Holds the reserve_order_list array as a non-null list of ReserveOrder, read and written by
 * GetReserveOrderListResponseJsonAdapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.ReserveOrder

@JsonClass(generateAdapter = true)
data class GetReserveOrderListResponse(
        @Json(name = "reserve_order_list") val reserveOrderList: List<ReserveOrder>
)
