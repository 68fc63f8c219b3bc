/*
 * Converts a CouponLatestExpiredEntity into a domain Coupon with the same field mapping as the
 * other coupon mappers.
 */
package app.entity;

import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.DisplayNames;

import kotlin.jvm.internal.Intrinsics;

public abstract class CouponFromHistoryKt {
   public static final Coupon toCoupon(CouponLatestExpiredEntity entity) {
      Intrinsics.checkNotNullParameter(entity, "<this>");
      // The argument order matches the CouponUsingEntity and NormalAppliedCouponEntity mappers.
      // Only the final boolean differs: it is true here and false in those two.
      return new Coupon(new CouponHistoryId(entity.getHistoryId()), entity.getDiscountType(), entity.getExpireDatetimeString(), entity.isNearExpireDateTime(), entity.getUseStatus(), entity.getOrderNo(), entity.getFareDiscountPrice(), new DisplayNames(entity.getTitleJa(), entity.getTitleEn()), new DisplayNames(entity.getDescriptionJa(), entity.getDescriptionEn()), true);
   }
}
