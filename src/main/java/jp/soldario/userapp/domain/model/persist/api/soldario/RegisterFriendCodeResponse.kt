/*
 * Response body holding a required, non-null list of CouponHistory entries under the
 * "coupon_history_list" key.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistory

@JsonClass(generateAdapter = true)
data class RegisterFriendCodeResponse(
    @Json(name = "coupon_history_list")
    val couponHistoryList: List<CouponHistory>
)
