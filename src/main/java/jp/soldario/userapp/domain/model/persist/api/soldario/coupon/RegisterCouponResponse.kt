/*
 * Holds the registration reply: one CouponHistory entry plus a list of entries, both required,
 * under snake_case JSON keys.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterCouponResponse(

    @Json(name = "coupon_history")
    val couponHistory: CouponHistory,

    @Json(name = "coupon_history_list")
    val couponHistoryList: List<CouponHistory>
)
