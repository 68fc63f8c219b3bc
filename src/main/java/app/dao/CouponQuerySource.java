/*
 * Declares a check and a lookup of CouponDetail by a string key, plus suspending calls that save a
 * SuggestPlaceEntity list and return CouponDetail lists.
 */
package app.dao;

import java.util.List;

import app.model.CouponDetail;

import kotlin.coroutines.Continuation;

public interface CouponQuerySource {
    boolean hasCouponId(String str);

    CouponDetail findCoupon(String str);

    Object saveTrialStatuses(List<app.entity.SuggestPlaceEntity> list, Continuation<? super kotlin.Unit> continuation);

    Object getTrialStatuses(Continuation<? super List<CouponDetail>> continuation);
}
