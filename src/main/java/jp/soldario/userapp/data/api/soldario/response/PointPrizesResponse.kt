package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An empty prize_list array parses to an empty list, but a null or absent one fails.
 */
@JsonClass(generateAdapter = true)
data class PointPrizesResponse(
    @Json(name = "prize_list")
    val prizeList: List<PointPrizeDetailResponse>
)
