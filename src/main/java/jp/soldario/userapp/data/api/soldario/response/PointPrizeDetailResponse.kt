/*
 * Response model for one point prize: its id, kind, point cost, localized names, three URLs and an
 * exchangeable flag. Every property is non-null, so the generated adapter requires every key.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointPrizeDetailResponse(
    @Json(name = "point_prize_id")
    val pointPrizeId: Int,
    @Json(name = "type")
    val type: Type,
    @Json(name = "point")
    val point: Int,
    @Json(name = "i18n_list")
    val i18nList: List<PointPrizeName>,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "detail_url")
    val detailUrl: String,
    @Json(name = "prized_url")
    val prizedUrl: String,
    @Json(name = "exchangeable")
    val exchangeable: Boolean,
) {
    /**
     * Only coupon is accepted, so any other type string fails decoding.
     */
    @JsonClass(generateAdapter = false)
    enum class Type(private val value: String) {
        @Json(name = "coupon")
        coupon("coupon"),
    }
}
