/*
 * Holds a discount read from JSON: an integer amount under "discount_fee" and a required type
 * string.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDiscount(
    @Json(name = "discount_fee")
    val discountFee: Int,
    @Json(name = "type")
    val type: String,
)
