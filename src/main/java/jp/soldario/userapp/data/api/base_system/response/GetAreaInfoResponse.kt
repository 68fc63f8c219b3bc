/*
 * Carries one optional integer, slackTimeToReservation, read from a JSON object through Moshi.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAreaInfoResponse(
    @Json(name = "slackTimeToReservation")      val slackTimeToReservation: Int?,
)
