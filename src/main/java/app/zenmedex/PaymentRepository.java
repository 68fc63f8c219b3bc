package app.zenmedex;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.AppliedCoupon;
import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey;

public interface PaymentRepository {

    /**
     * Settings stream shared among all collectors rather than restarted for each one.
     */
    SharedFlow getSettings();

    Flow observePaymentMethods();

    /**
     * Suspending call; the Continuation is the coroutine callback, and the result comes back
     * through it or as the returned object.
     */
    Object fetchByToken(String token, Continuation continuation);

    Object fetchPaymentMethods(Continuation continuation);

    Flow observeCoupons();

    Flow observeAppliedCoupon();

    Object applyCoupon(Coupon coupon, Continuation continuation);

    Object removeCouponCode(String couponCode, Continuation continuation);

    Object deleteBusinessPayment(BusinessPaymentId pid, Continuation continuation);

    /**
     * Observes dispatch payments for one dispatch mode; fetchDispatchPayments with the same mode
     * loads what this emits.
     */
    Flow observeDispatchPayments(AppMode.NormalDispatchMode mode);

    Object fetchDispatchPayments(AppMode.NormalDispatchMode mode, Continuation continuation);

    Object fetchPaymentAccount(PaymentAccountUniqueKey key, AppMode.NormalDispatchMode mode, Continuation continuation);

    /**
     * Suspending submit that takes the method, the applied coupon and the mode together in one
     * call.
     */
    Object submitPayment(PaymentMethod method, AppliedCoupon coupon, AppMode.NormalDispatchMode mode, Continuation continuation);
}
