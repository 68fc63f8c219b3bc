/*
 * Converts an available-coupon database entity into the domain Coupon. It copies the fields one to
 * one, wrapping the history id and pairing the Japanese and English titles and descriptions.
 */
package app.entity;

import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.DisplayNames;

public abstract class CouponMapper {
    public static final Coupon toCoupon(CouponAvailableEntity coupon) {
        // Fails fast when coupon is null, before any getter is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coupon, "<this>");
        return new Coupon(
                new CouponHistoryId(coupon.getHistoryId()),
                coupon.getDiscountType(),
                coupon.getExpireDatetimeString(),
                coupon.isNearExpireDateTime(),
                coupon.getUseStatus(),
                coupon.getOrderNo(),
                coupon.getFareDiscountPrice(),
                new DisplayNames(coupon.getTitleJa(), coupon.getTitleEn()),
                new DisplayNames(coupon.getDescriptionJa(), coupon.getDescriptionEn()),
                false // 予約ではないクーポン
        );
    }
}
