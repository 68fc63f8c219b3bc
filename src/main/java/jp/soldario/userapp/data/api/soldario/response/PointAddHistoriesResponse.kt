/*
 * Reply listing point additions by month, as PointAddHistory entries under history_list.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class PointAddHistoriesResponse(
    @Json(name = "history_list")
    val historyList: List<PointAddHistory>
)
