package app.remote.api;

import java.util.List;

import jp.soldario.userapp.domain.model.CouponDiscountType;

import kotlin.coroutines.Continuation;

/**
 * Looks up coupons by code, filtered by discount type.
 */
public interface CouponApi {

    Object findCoupons(List<String> couponCodes, CouponDiscountType discountType, Continuation<? super Object> continuation);
}
