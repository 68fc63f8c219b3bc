package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ライドプログラムサマリーレスポンス
 */
@JsonClass(generateAdapter = true)
data class RideSummaryResponse(
    @Json(name = "ride_point")
    val ridePoint: Int,
    @Json(name = "grant_ride_point")
    val grantRidePoint: Int,
    @Json(name = "ticket_count")
    val ticketCount: Int,
    @Json(name = "prize_history_count")
    val prizeHistoryCount: Int,
    @Json(name = "total_ride_count")
    val totalRideCount: Int?,
    @Json(name = "total_ride_distance")
    val totalRideDistance: Int?,
    @Json(name = "latest_order_no")
    val latestOrderNo: String?
)
