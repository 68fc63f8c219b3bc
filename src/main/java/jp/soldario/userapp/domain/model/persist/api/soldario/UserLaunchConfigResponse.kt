/*
 * Holds the launch settings the server returns: three required Int values and a required language
 * string, each mapped from a snake_case JSON key.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLaunchConfigResponse(
    /** 予約回数・制限 */
    @Json(name = "reserve_limit")
        val reserveLimit: Int,
    /** 予約可能期間(分) */
    @Json(name = "reserve_available_period_start_minute")
        val reserveAvailablePeriodStartMinute: Int,
    /** 予約可能期間（日数） */
    @Json(name = "reserve_available_period_end_day")
        val reserveAvailablePeriodEndDay: Int,
    /** 多言語対応言語 */
    @Json(name = "language")
        val language: String
)
