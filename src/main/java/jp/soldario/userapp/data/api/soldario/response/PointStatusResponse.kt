/*
 * Carries a point balance, required as an int, and an expiry timestamp from expire_datetime that
 * may be absent or null.
 */
package jp.soldario.userapp.data.api.soldario.response

import jp.soldario.userapp.domain.model.ReserveDateTimeString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointStatusResponse(
    @Json(name = "point") val point: Int,
    @Json(name = "expire_datetime") val expireDatetime: ReserveDateTimeString?
)
