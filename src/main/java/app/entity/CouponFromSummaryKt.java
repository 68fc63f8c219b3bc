/*
 * Converts a NormalAppliedCouponEntity into a domain Coupon using the same field order as the
 * other coupon mappers.
 */
package app.entity;

import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.DisplayNames;

import kotlin.jvm.internal.Intrinsics;

public abstract class CouponFromSummaryKt {
   public static final Coupon toCoupon(NormalAppliedCouponEntity entity) {
      Intrinsics.checkNotNullParameter(entity, "<this>");
      // The title and description pairs are built Japanese-first, and the final flag is false,
      // matching the CouponUsingEntity mapper and not the expired-coupon mapper.
      return new Coupon(new CouponHistoryId(entity.getHistoryId()), entity.getDiscountType(), entity.getExpireDatetimeString(), entity.isNearExpireDateTime(), entity.getUseStatus(), entity.getOrderNo(), entity.getFareDiscountPrice(), new DisplayNames(entity.getTitleJa(), entity.getTitleEn()), new DisplayNames(entity.getDescriptionJa(), entity.getDescriptionEn()), false);
   }
}
