/*
 * Suspend contract that finds coupon history filtered by a list of use-request statuses and one
 * discount type, resuming with a CouponHistoryListResponse.
 */
package app.remote.api;

import java.util.List;

import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponUseRequestStatus;
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistoryListResponse;

import kotlin.coroutines.Continuation;

public interface CouponApi {

    Object findCoupons(List<CouponUseRequestStatus> statuses, CouponDiscountType discountType, Continuation<? super CouponHistoryListResponse> continuation);
}
