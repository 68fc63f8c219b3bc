/*
 * Suspend contract whose continuation receives a RegisterCouponResponse, while the Object return
 * carries that response or the suspension marker.
 */
package app.remote.api;

import app.booking.CaseInsensitiveString;

import kotlin.coroutines.Continuation;

/**
 * Registers a case-insensitive coupon code.
 */
public interface RegisterApi {

    Object register(CaseInsensitiveString couponCode, Continuation<? super jp.soldario.userapp.domain.model.persist.api.soldario.coupon.RegisterCouponResponse> continuation);
}
