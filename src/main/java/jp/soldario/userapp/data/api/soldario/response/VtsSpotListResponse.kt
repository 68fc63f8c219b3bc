/*
 * Wraps the list of spots found under vts_spot_list in a JSON response.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VtsSpotListResponse(
    @Json(name = "vts_spot_list") val vtsSpotList: List<VtsSpotResponse>,
)
