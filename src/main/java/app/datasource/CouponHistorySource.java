/*
 * Declares the coupon history store: a suspending fetch of the coupon lists, a Flow that emits
 * them wrapped in Option, and a suspending save that takes an API response.
 */
package app.datasource;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistoryListResponse;

/**
 * クーポン履歴データソースインタフェース。
 */
public interface CouponHistorySource {
    Object fetchCoupons(Continuation<? super app.booking.CouponLists> continuation);

    Flow<jp.soldario.userapp.util.Option<app.booking.CouponLists>> observeCoupons();

    Object saveCoupons(CouponHistoryListResponse couponHistoryListResponse, Continuation<? super kotlin.Unit> continuation);
}
