/*
 * Request parameters for reserving a slot: a nested departure point object, an optional list of
 * company strings, and start and end datetimes sent as strings.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveSlotRequestParam(
    @Json(name = "departure_point")
    val departurePoint: DeparturePointRequestParam,
    @Json(name = "company_select_list")
    val companySelectList: List<String>?,
    @Json(name = "start_datetime")
    val startDatetime: String,
    @Json(name = "end_datetime")
    val endDatetime: String,
)
