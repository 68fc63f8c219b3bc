/*
 * Turns a Coupon into the display values of one coupon list row. The background image and price
 * text are chosen by discount type and the disabled flag. The expiration text is either a fixed
 * resource or the coupon's expiry, formatted when the text is resolved. A coupon whose discount
 * type is UNKNOWN makes both branches throw.
 */
package jp.soldario.userapp.domain.model.ui

import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponHistoryId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.di2.ResourceIds
import app.di2.ResourceIds2

data class CouponListItem(
        val id: CouponHistoryId,
        val title: Text,
        val price: Text,
        val expirationDate: Text,
        val isNearExpire: Boolean,
        val background: Icon2,
        val disabled: Boolean
) {
    companion object {
        /**
         * The list rows' form: a coupon that does not apply to the chosen payment type shows
         * disabled, and a premium member sees the fee-free coupon's fixed expiration text.
         */
        fun from(coupon: Coupon, isApplicable: Boolean, isPremium: Boolean): CouponListItem =
                fromCoupon(coupon, !isApplicable, isPremium)

        /**
         * The third flag only switches the fee-free coupon's expiration text to a fixed resource;
         * for fare discounts it has no effect.
         */
        fun fromCoupon(coupon: Coupon, disabled: Boolean, experimentFeatureFlag: Boolean): CouponListItem {
            val background = when (coupon.discountType) {
                CouponDiscountType.FARE_DISCOUNT ->
                    Icon2.DrawableRes(if (disabled) ResourceIds2.couponFareDiscountDisabledBackground else ResourceIds2.couponFareDiscountBackground)
                CouponDiscountType.RESERVE_SYSTEM_FEE_FREE ->
                    Icon2.DrawableRes(if (disabled) ResourceIds2.couponReserveSystemFeeFreeDisabledBackground else ResourceIds2.couponReserveSystemFeeFreeBackground)
                // error throws IllegalStateException, so no row is built for this coupon.
                CouponDiscountType.UNKNOWN ->
                    error("Coupon having unsupported discount type.")
            }
            val expirationDate =
                    if (experimentFeatureFlag && coupon.discountType == CouponDiscountType.RESERVE_SYSTEM_FEE_FREE) {
                        Text.factory.fromResource(ResourceIds.couponReserveSystemFeeFreeExpiration)
                    } else {
                        // One nanosecond is taken off the expiry so that a time of exactly
                        // midnight shows as the previous day: 00:00:00 becomes 23:59:59.999999999
                        // of the day before. The date pattern itself is read from resources when
                        // the text resolves.
                        Text.factory.fromFormatted(coupon.expireDatetimeString.toZonedDateTime().minusNanos(1)) { resources, expireDateJst ->
                            resources.getString(
                                    ResourceIds.couponExpirationDate,
                                    (expireDateJst as ZonedDateTime).format(
                                            DateTimeFormatter.ofPattern(resources.getString(ResourceIds.expirationDateFormatMdeParen)))
                            )
                        }
                    }
            val price =
                    when (coupon.discountType) {
                        // A fare discount needs fareDiscountPrice, and checkNotNull throws
                        // IllegalStateException when it is null.
                        CouponDiscountType.FARE_DISCOUNT ->
                            Text.factory.formatResource(ResourceIds.couponFareDiscountPriceFormat, checkNotNull(coupon.fareDiscountPrice).toCurrency())
                        CouponDiscountType.RESERVE_SYSTEM_FEE_FREE ->
                            Text.factory.fromResource(ResourceIds.couponReserveSystemFeeFree)
                        CouponDiscountType.UNKNOWN ->
                            error("Coupon having unsupported discount type.")
                    }
            // disabled is passed through unchanged, so it always matches the background variant
            // picked above.
            return CouponListItem(
                    id = coupon.couponHistoryId,
                    title = coupon.couponTitle.toText(),
                    price = price,
                    expirationDate = expirationDate,
                    isNearExpire = coupon.isNearExpireDatetime,
                    background = background,
                    disabled = disabled
            )
        }
    }
}
