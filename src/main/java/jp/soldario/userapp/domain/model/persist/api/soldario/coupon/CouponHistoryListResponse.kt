/*
 * Holds a coupon history response split into three lists (available, latest expired and in use),
 * each made of CouponHistory entries.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three keys are non-nullable lists, and an empty JSON array yields an empty list.
 */
@JsonClass(generateAdapter = true)
data class CouponHistoryListResponse(
    @Json(name = "available_coupon_history_list")
    val availableCouponHistoryList: List<CouponHistory>,
    @Json(name = "latest_expired_coupon_history_list")
    val latestExpiredCouponHistoryList: List<CouponHistory>,
    @Json(name = "using_coupon_history_list")
    val usingCouponHistoryList: List<CouponHistory>,
)
