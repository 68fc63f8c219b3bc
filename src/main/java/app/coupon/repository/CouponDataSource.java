/*
 * Declares the coupon data contract: two flows to observe, plus suspending load and redeem calls
 * that resume through a Continuation.
 */
package app.coupon.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CouponDataSource {
    Flow getCouponsFlow();

    Object loadCoupons(Continuation continuation);

    Object redeemCoupons(List couponsList, Continuation continuation);

    Flow getReferralFlow();
}
