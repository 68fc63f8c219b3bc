/*
 * Holds one monthly total: the month as a raw string and the integer total_point for that month.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class PointAddHistory(
     @Json(name = "month")
     val month: String,
     @Json(name = "total_point")
     val totalPoint: Int
)
