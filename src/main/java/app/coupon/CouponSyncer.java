package app.coupon;

import app.booking.CaseInsensitiveString;

import kotlin.coroutines.Continuation;

/**
 * sync covers all coupons. syncFor acts on one case-insensitive key.
 */
public interface CouponSyncer {
    Object sync(Continuation continuation);

    Object syncFor(CaseInsensitiveString caseInsensitiveString, Continuation continuation);
}
