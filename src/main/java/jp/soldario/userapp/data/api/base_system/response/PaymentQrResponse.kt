/*
 * Carries the non-null orderNo read from the JSON key of the same name.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.OrderNo

@JsonClass(generateAdapter = true)
data class PaymentQrResponse(
    @Json(name = "orderNo")
	val orderNo: OrderNo
)
