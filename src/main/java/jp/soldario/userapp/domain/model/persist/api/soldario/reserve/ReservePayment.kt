/*
 * Holds one reservation payment read from JSON: a type string plus an integer fee and status, all
 * required.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservePayment(
    @Json(name = "payment_type")
    val paymentType: String,
    @Json(name = "payment_fee")
    val paymentFee: Int,
    @Json(name = "payment_status")
    val paymentStatus: Int,
)
