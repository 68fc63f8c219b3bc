/*
 * Describes the body for requesting reserve slots: a departure point, a company_select_list that
 * may be null, and start and end datetimes carried as plain strings.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.data.api.soldario.request.DeparturePointRequestParam

@JsonClass(generateAdapter = true)
data class PostReserveSlotRequestParam(
    @Json(name = "departure_point")
    val departurePoint: DeparturePointRequestParam,
    @Json(name = "company_select_list")
    val companySelectList: List<String>?,
    @Json(name = "start_datetime")
    val startDatetime: String,
    @Json(name = "end_datetime")
    val endDatetime: String
)
