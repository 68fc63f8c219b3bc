/*
 * Holds ride program summary values, each mapped from a snake_case JSON key by @Json. The zero and
 * empty-string defaults are what the JSON adapter keeps for any key missing from a response.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class RideProgramSelectPrizeTypeResponse : Serializable {
    @Json(name = "ride_point")
    var ridePoint: Int = 0

    @Json(name = "ticket_count")
    var ticketCount: Int = 0

    @Json(name = "prized_history_count")
    var prizedHistoryCount: Int = 0

    @Json(name = "total_ride_count")
    var totalRideCount: Int = 0

    @Json(name = "total_ride_distance")
    var totalRideDistance: Int = 0

    @Json(name = "latest_order_no")
    var latestOrderNo: String = ""
}
