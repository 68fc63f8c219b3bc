/*
 * Holds one spot's summary from a JSON object: its id, latitude, longitude and transit minutes,
 * all required and non-null.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.VtsId

@JsonClass(generateAdapter = true)
data class VtsSpotResponse(
    @Json(name = "vts_id") val vtsId: VtsId,
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "transit_minutes") val transitMinutes: Int,
)
