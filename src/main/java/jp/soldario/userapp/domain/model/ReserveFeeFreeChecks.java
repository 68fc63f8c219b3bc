/*
 * Two parallel checks that report whether a reservation payment's applied coupon waives the
 * reserve system fee: one for billing and one for credit card payments.
 */
package jp.soldario.userapp.domain.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 予約系の free-fee 判定。
 * credit-card と billing の両経路で同じ [CouponDiscountType.RESERVE_SYSTEM_FEE_FREE] だけを見る。
 */
public abstract class ReserveFeeFreeChecks {
    /**
     * True only when the source's applied coupon is an AppliedCoupon.Applied whose discount type
     * is RESERVE_SYSTEM_FEE_FREE; Empty or any other discount type gives false. getAppliedCoupon
     * is read twice, so both reads must return the same object for the cast to hold.
     */
    public static final boolean isBillingReserveFeeFree(ReservePaymentMethod.Business.Billing billing) {
        Intrinsics.checkNotNullParameter(billing, "<this>");
        if (billing.getSource().getAppliedCoupon() instanceof AppliedCoupon.Applied) {
            CouponDiscountType couponDiscountType = ((AppliedCoupon.Applied) billing.getSource().getAppliedCoupon()).getDiscountType();
            CouponDiscountType feeFreeType = CouponDiscountType.RESERVE_SYSTEM_FEE_FREE;
            if (couponDiscountType == feeFreeType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the billing check, applied to the source of the credit card payment.
     */
    public static final boolean isCardReserveFeeFree(ReservePaymentMethod.Private.CreditCard creditCard) {
        Intrinsics.checkNotNullParameter(creditCard, "<this>");
        if (creditCard.getSource().getAppliedCoupon() instanceof AppliedCoupon.Applied) {
            CouponDiscountType couponDiscountType = ((AppliedCoupon.Applied) creditCard.getSource().getAppliedCoupon()).getDiscountType();
            CouponDiscountType feeFreeType = CouponDiscountType.RESERVE_SYSTEM_FEE_FREE;
            if (couponDiscountType == feeFreeType) {
                return true;
            }
        }
        return false;
    }
}
