/*
 * Flattens a coupon history record into one entry, copying its discount, status, order and expiry
 * data. It also picks the Japanese and English title and description texts out of language-tagged
 * lists. The Factory function leaves relatedId at its default of 0.
 */
package app.entity

import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice
import jp.soldario.userapp.domain.model.CouponUseStatus
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistory

data class CouponAvailableEntity(
    val historyId: Long,
    val relatedId: Int = 0,
    val discountType: CouponDiscountType,
    val expireDatetimeString: CouponExpireDateTimeString,
    val isNearExpireDateTime: Boolean,
    val useStatus: CouponUseStatus,
    val orderNo: OrderNo? = null,
    val fareDiscountPrice: CouponFareDiscountPrice? = null,
    // titleList
    val titleJa: String,
    val titleEn: String,
    // descriptionList
    val descriptionJa: String,
    val descriptionEn: String,
) {
    companion object Factory {
        /**
         * A null isNearExpireDatetime becomes false, and a null price leaves fareDiscountPrice
         * null; otherwise the price goes through toInt. Each text field takes the first entry
         * whose language is exactly "ja" or "en" and falls back to an empty string when none
         * matches.
         */
        fun fromCouponHistory(coupon: CouponHistory) = CouponAvailableEntity(
            historyId = coupon.id.longValue(),
            discountType = coupon.discountType,
            expireDatetimeString = CouponExpireDateTimeString(coupon.expireDateTime.toString()),
            isNearExpireDateTime = coupon.isNearExpireDatetime ?: false,
            useStatus = coupon.status,
            orderNo = coupon.orderNo,
            fareDiscountPrice = coupon.price?.let { CouponFareDiscountPrice(it.toInt()) },
            titleJa = coupon.titleList.find { it.language == "ja" }?.title ?: "",
            titleEn = coupon.titleList.find { it.language == "en" }?.title ?: "",
            descriptionJa = coupon.descriptionList.find { it.language == "ja" }?.description ?: "",
            descriptionEn = coupon.descriptionList.find { it.language == "en" }?.description ?: "",
        )
    }
}
