/*
 * Describes one point use record, made up of its use time, prize id, a list of PointUseHistoryName
 * entries, the prize count and the total points. All five fields are required.
 */
package jp.soldario.userapp.data.api.soldario.response

import jp.soldario.userapp.domain.model.ReserveDateTimeString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointUseHistory(
    @Json(name = "use_datetime")
    val useDatetime: ReserveDateTimeString,
    @Json(name = "point_prize_id")
    val pointPrizeId: Int,
    @Json(name = "i18n_list")
    val i18nList: List<PointUseHistoryName>,
    @Json(name = "prize_count")
    val prizeCount: Int,
    @Json(name = "total_point")
    val totalPoint: Int
)
