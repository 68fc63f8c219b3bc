package app.coupon.model

import app.di2.ColorIds
import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.ui.CouponListItem
import jp.soldario.userapp.domain.model.ui.Icon2
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.TextColor
import org.threeten.bp.format.DateTimeFormatter

/**
 * A row of the coupon screen's list of available coupons: title, discount and expiry date, the
 * date in the near-expiry colour when the coupon expires soon.
 */
data class CouponItem(
    val titleText: Text,
    val titleColor: TextColor,
    val valueText: Text,
    val valueColor: TextColor,
    val noteText: Text,
    val noteColor: TextColor,
    val background: Icon2,
    val iconImage: ImageSource = ImageSource.NoImage
) {
    object Mapper {
        /**
         * The expiry date is written with the given date pattern, at the last moment before the
         * expiry instant, as the payment list's rows show it.
         */
        fun toItems(coupons: List<Coupon>, dateFormat: String): List<CouponItem> =
            coupons.map { coupon ->
                val row = CouponListItem.fromCoupon(coupon, disabled = false, experimentFeatureFlag = false)
                CouponItem(
                    titleText = row.title,
                    titleColor = TextColor.ColorStateResource(ColorIds.couponTitle),
                    valueText = row.price,
                    valueColor = TextColor.ColorStateResource(ColorIds.couponPrice),
                    noteText = Text.factory.fromString(
                        coupon.expireDatetimeString.toZonedDateTime().minusNanos(1)
                            .format(DateTimeFormatter.ofPattern(dateFormat))
                    ),
                    noteColor = if (coupon.isNearExpireDatetime) TextColor.ColorResource(ColorIds.couponNearExpire)
                    else TextColor.ColorStateResource(ColorIds.couponExpirationDate),
                    background = row.background
                )
            }
    }

    companion object {
        @JvmField
        val mapper = Mapper
    }
}
