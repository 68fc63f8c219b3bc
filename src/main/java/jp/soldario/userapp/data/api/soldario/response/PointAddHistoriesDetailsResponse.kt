/*
 * Top-level reply for point addition details: a total_point integer and a history_detail_list of
 * timestamped groups.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class PointAddHistoriesDetailsResponse(
    @Json(name = "total_point")
    val totalPoint: Int,
    @Json(name = "history_detail_list")
    val historyDetailList: List<PointAddHistoriesDetail>
)
