package app.coupon;

import app.booking.CaseInsensitiveString;

import lc.a_2;

/**
 * sync covers all coupons. syncFor acts on one case-insensitive key.
 */
public interface CouponSyncer {
    Object sync(a_2 continuation);

    Object syncFor(CaseInsensitiveString caseInsensitiveString, a_2 continuation);
}
