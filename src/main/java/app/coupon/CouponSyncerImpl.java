/*
 * Fulfils CouponSyncer by delegating both operations to CouponRepository. sync runs fetchCoupons,
 * and syncFor runs useCoupon with the same code and continuation.
 */
package app.coupon;

import app.booking.CaseInsensitiveString;

import kotlin.Unit;

import jp.soldario.userapp.data.repository.CouponRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class CouponSyncerImpl implements CouponSyncer {

    public final CouponRepository couponRepository;

    public CouponSyncerImpl(CouponRepository couponRepository) {
        Intrinsics.checkNotNullParameter(couponRepository, "couponRepository");
        this.couponRepository = couponRepository;
    }

    @Override
    public Object sync(Continuation continuation) {
        Object fetchCoupons = couponRepository.fetchCoupons(continuation);
        // The COROUTINE_SUSPENDED marker passes through unchanged. Any other repository result is replaced
        // by Unit.INSTANCE, so fetched data is not returned.
        return fetchCoupons == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? fetchCoupons : Unit.INSTANCE;
    }

    @Override
    public Object syncFor(CaseInsensitiveString caseInsensitiveString, Continuation continuation) {
        // The repository's result, or its suspension marker, is returned unchanged, so callers get
        // useCoupon's response as it is.
        return couponRepository.useCoupon(caseInsensitiveString, continuation);
    }
}
