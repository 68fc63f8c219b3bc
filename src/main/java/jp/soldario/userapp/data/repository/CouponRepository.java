/*
 * Declares coupon storage as suspending operations in Continuation form, plus one flow of coupon
 * lists. Several operations take no input and complete with Unit. deleteCoupon and clearCoupons
 * take no argument and complete with CouponLists and AppliedCoupon.
 */
package jp.soldario.userapp.data.repository;

public interface CouponRepository {
    Object fetchCoupons(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object saveCoupon(jp.soldario.userapp.domain.model.Coupon coupon, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object deleteCoupon(kotlin.coroutines.Continuation<? super app.booking.CouponLists> continuation);
    Object clearCoupons(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.AppliedCoupon> continuation);
    /**
     * Takes the code as a CaseInsensitiveString and completes with a RegisterCouponResponse.
     */
    Object useCoupon(app.booking.CaseInsensitiveString couponCode, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.persist.api.soldario.coupon.RegisterCouponResponse> continuation);
    Object fetchCouponHistory(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.AppliedCoupon> continuation);
    Object refreshCoupons(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object fetchAvailableCoupons(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * Each emitted CouponLists value is wrapped in the app's Option type.
     */
    kotlinx.coroutines.flow.Flow<jp.soldario.userapp.util.Option<app.booking.CouponLists>> couponFlow();
}
