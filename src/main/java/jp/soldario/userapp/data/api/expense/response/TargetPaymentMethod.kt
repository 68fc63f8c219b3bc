/*
 * A payment method entry with a required type and an optional detail that can be reassigned.
 */
package jp.soldario.userapp.data.api.expense.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetPaymentMethod(
    @Json(name = "type") val type: String,
    @Json(name = "detail") var detail: String?
)
