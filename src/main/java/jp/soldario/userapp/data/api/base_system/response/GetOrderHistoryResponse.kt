/*
 * Models a JSON object whose required "orders" key holds a list of OrderResponse.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOrderHistoryResponse(
    @Json(name = "orders") val orders: List<OrderResponse>
)
