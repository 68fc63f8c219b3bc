package app.coupon;

import lc.a_2;

/**
 * A single fetch operation whose result is returned as an untyped Object.
 */
public interface CouponFetcher {
    Object fetch(a_2 continuation);
}
