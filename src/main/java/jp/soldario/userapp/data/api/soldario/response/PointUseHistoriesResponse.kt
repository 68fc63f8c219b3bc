/*
 * Wraps the required list of point use records found under the JSON key history_list.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointUseHistoriesResponse(
    @Json(name = "history_list")
    val historyList: List<PointUseHistory>
)
