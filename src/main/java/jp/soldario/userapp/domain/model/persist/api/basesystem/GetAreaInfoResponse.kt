/*
 * Models the area-information response, which carries one nullable integer read from the JSON key
 * slackTimeToReservation.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAreaInfoResponse(
    @Json(name = "slackTimeToReservation")
    val slackTimeToReservation: Int?,
)
