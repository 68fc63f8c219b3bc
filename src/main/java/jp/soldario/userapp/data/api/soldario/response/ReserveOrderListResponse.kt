/*
 * Wraps the list of reservation orders found under the reserve_order_list key.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveOrderListResponse(
    @Json(name = "reserve_order_list") val reserveOrderResponseList: List<ReserveOrderResponse>
)
