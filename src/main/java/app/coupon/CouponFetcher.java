package app.coupon;

import kotlin.coroutines.Continuation;

/**
 * A single fetch operation whose result is returned as an untyped Object.
 */
public interface CouponFetcher {
    Object fetch(Continuation continuation);
}
