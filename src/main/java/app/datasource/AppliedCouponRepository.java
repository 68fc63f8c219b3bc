/*
 * Suspending contract for a Coupon: fetchCoupons yields one Coupon, saveCoupon stores one, and
 * clearCoupons completes with Unit.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.Coupon;

import kotlin.coroutines.Continuation;

public interface AppliedCouponRepository {
    Object clearCoupons(Continuation<? super kotlin.Unit> $completion);
    Object fetchCoupons(Continuation<? super Coupon> $completion);
    Object saveCoupon(Coupon coupon, Continuation<? super kotlin.Unit> $completion);
}
