/*
 * Suspend-style coupon contract: sync takes only a continuation, while syncFor takes a
 * case-insensitive code and completes with a RegisterCouponResponse.
 */
package app.coupon;

import app.booking.CaseInsensitiveString;

import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.RegisterCouponResponse;

import kotlin.coroutines.Continuation;

public interface CouponSyncer {
    Object sync(Continuation continuation);

    Object syncFor(CaseInsensitiveString caseInsensitiveString, Continuation<? super RegisterCouponResponse> continuation);
}
