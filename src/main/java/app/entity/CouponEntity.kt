/*
 * Flattens a domain Coupon into a plain record. Most fields are copied unchanged, while the
 * localized title and description are split into separate Japanese and English strings.
 */
package app.entity

import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.CouponUseStatus
import jp.soldario.userapp.domain.model.OrderNo

data class CouponEntity(
    val couponHistoryId: CouponHistoryId,
    val discountType: CouponDiscountType,
    val expireDatetimeString: CouponExpireDateTimeString,
    val isNearExpireDatetime: Boolean,
    val useStatus: CouponUseStatus,
    val orderNo: OrderNo?,
    val fareDiscountPrice: CouponFareDiscountPrice?,
    val couponTitleJa: String,
    val couponTitleEn: String,
    val couponDescriptionJa: String,
    val couponDescriptionEn: String,
    val isExpired: Boolean
) {
    companion object {
        /**
         * Only orderNo and fareDiscountPrice may be null here. The four text fields are built with
         * toString, so they are never null even if the model's language values are. For example, a
         * null ja title becomes the text "null".
         */
        fun fromCoupon(model: Coupon): CouponEntity = CouponEntity(
            couponHistoryId = model.couponHistoryId,
            discountType = model.discountType,
            expireDatetimeString = model.expireDatetimeString,
            isNearExpireDatetime = model.isNearExpireDatetime,
            useStatus = model.useStatus,
            orderNo = model.orderNo,
            fareDiscountPrice = model.fareDiscountPrice,
            couponTitleJa = model.couponTitle.ja.toString(),
            couponTitleEn = model.couponTitle.en.toString(),
            couponDescriptionJa = model.couponDescription.ja.toString(),
            couponDescriptionEn = model.couponDescription.en.toString(),
            isExpired = model.isExpired
        )
    }
}
