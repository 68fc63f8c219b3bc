/*
 * Models one coupon history entry as it comes from the API, with nested title and description
 * entries. CouponHistoryJsonAdapter maps its snake_case JSON keys to these properties.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.CouponUseStatus
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ReserveDateTimeString

/**
 * Properties typed nullable may be null or absent in the JSON. All others must be present and
 * non-null, or reading fails. The three prices are plain Ints with no unit stated.
 */
@JsonClass(generateAdapter = true)
data class CouponHistory(
    @Json(name = "coupon_history_id") val id: CouponHistoryId,
    @Json(name = "discount_type") val discountType: CouponDiscountType,
    @Json(name = "expire_datetime") val expireDateTime: ReserveDateTimeString,
    @Json(name = "is_near_expire_datetime") val isNearExpireDatetime: Boolean?,
    @Json(name = "status") val status: CouponUseStatus,
    @Json(name = "order_no") val orderNo: OrderNo?,
    @Json(name = "price") val price: Int?,
    @Json(name = "original_price") val originalPrice: Int?,
    @Json(name = "actual_discount_price") val actualDiscountPrice: Int?,
    @Json(name = "title_list") val titleList: List<Title>,
    @Json(name = "description_list") val descriptionList: List<Description>,
) {
    /**
     * Each entry pairs a title with its language string, and titleList can carry one per language.
     */
    @JsonClass(generateAdapter = true)
    data class Title(
        @Json(name = "title") val title: String,
        @Json(name = "language") val language: String,
    )

    @JsonClass(generateAdapter = true)
    data class Description(
        @Json(name = "description") val description: String,
        @Json(name = "language") val language: String,
    )
}
