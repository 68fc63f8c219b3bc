/*
 * Carries the order numbers from a response under the JSON key orderNos; the list itself may not
 * be null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.OrderNo

@JsonClass(generateAdapter = true)
data class ChangeOrderDisplayStatusResponse(
        @Json(name = "orderNos")
        val orderNos: List<OrderNo>
)
