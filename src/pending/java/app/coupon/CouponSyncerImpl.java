package app.coupon;

import app.booking.CaseInsensitiveString;

import gc.i_2;

import jp.soldario.userapp.data.repository.CouponRepository;

import lc.a_2;

import kotlin.support.j_2;

public final class CouponSyncerImpl implements CouponSyncer {

    public final CouponRepository couponRepository;

    public CouponSyncerImpl(CouponRepository couponRepository) {
        j_2.h(couponRepository, "couponRepository");
        this.couponRepository = couponRepository;
    }

    @Override
    public Object sync(a_2 continuation) {
        Object fetchCoupons = couponRepository.fetchCoupons(continuation);
        // The mc.a_2.d() result passes through unchanged. Any other repository result is replaced
        // by i_2.a, so fetched data is not returned.
        return fetchCoupons == mc.a_2.d() ? fetchCoupons : i_2.a;
    }

    @Override
    public Object syncFor(CaseInsensitiveString caseInsensitiveString, a_2 continuation) {
        // Unlike sync, this returns the repository's result unchanged.
        return couponRepository.useCoupon(caseInsensitiveString, continuation);
    }
}
