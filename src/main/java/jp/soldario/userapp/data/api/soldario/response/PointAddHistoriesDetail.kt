/*
 * Represents one timestamped group of point additions: the add_datetime value and the
 * PointAddHistoryDetail entries under point_list.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.ReserveDateTimeString

@JsonClass(generateAdapter = true)
 data class PointAddHistoriesDetail(
     @Json(name = "add_datetime")
     val addDatetime: ReserveDateTimeString,
     @Json(name = "point_list")
     val pointList: List<PointAddHistoryDetail>
)
