/*
 * Wraps the reserve order found under the JSON key "reserve_order", which must be present.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateReserveOrderResponse(
    @Json(name = "reserve_order") val reserveOrderResponse: ReserveOrderResponse
)
