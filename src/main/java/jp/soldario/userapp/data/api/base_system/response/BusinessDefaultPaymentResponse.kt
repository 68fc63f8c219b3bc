/*
 * Holds the JSON "accountId", "method" and "paymentId" of a response. All three are non-null, and
 * "method" is read as a domain-model BusinessDefaultPayment.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.business.BusinessDefaultPayment

@JsonClass(generateAdapter = true)
data class BusinessDefaultPaymentResponse(
    @Json(name = "accountId")
    val accountId: String,
    @Json(name = "method")
    val method: BusinessDefaultPayment,
    @Json(name = "paymentId")
    val paymentId: String
)
