package app.datasource;

import jp.soldario.userapp.domain.model.Coupon;

import kotlin.coroutines.Continuation;

/**
 * Coupons are saved one at a time and fetched or cleared as a set.
 */
public interface AppliedCouponRepository {
    Object clearCoupons(Continuation $completion);
    Object fetchCoupons(Continuation $completion);
    Object saveCoupon(Coupon coupon, Continuation $completion);
}
