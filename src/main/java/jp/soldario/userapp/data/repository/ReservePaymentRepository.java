/*
 * Declares reservation payment handling as suspending operations in Continuation form: fetching,
 * registering a coupon payment, updating, deleting, selecting, clearing and scheduling. It also
 * exposes flows for the reservation payment method and coupon lists.
 */
package jp.soldario.userapp.data.repository;

public interface ReservePaymentRepository {
    Object fetchReservePayment(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.ReservePaymentMethod> continuation);
    /**
     * Takes the payment type, coupon history id, coupon fee discount price and an
     * EncryptedPaymentValue, and completes with a PaymentMethod.
     */
    Object registerCouponPayment(jp.soldario.userapp.domain.model.ReservePaymentType reservePaymentType, jp.soldario.userapp.domain.model.CouponHistoryId couponId, jp.soldario.userapp.domain.model.CouponReserveSystemFeeDiscountPrice couponPrice, jp.soldario.userapp.domain.model.EncryptedPaymentValue selectedPaymentMethod, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.PaymentMethod> continuation);
    Object fetchReservePaymentMethods(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.ReservePaymentMethod> continuation);
    Object deleteReservePaymentMethod(jp.soldario.userapp.domain.model.ReservePaymentMethod reservePaymentMethod, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * The selected method arrives here as a plain String, unlike the EncryptedPaymentValue that
     * registerCouponPayment takes.
     */
    Object updateReservePaymentMethod(jp.soldario.userapp.domain.model.ReservePaymentMethod reservePaymentMethod, java.lang.String selectedPaymentMethod, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object selectPaymentMethod(jp.soldario.userapp.domain.model.PaymentMethod paymentMethod, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object clearReservePayment(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * Takes a ThreeTenBP ZonedDateTime and completes with a PaymentCheckResult.
     */
    Object scheduleReservePayment(jp.soldario.userapp.domain.model.ReservePaymentMethod reservePaymentMethod, org.threeten.bp.ZonedDateTime scheduledTime, kotlin.coroutines.Continuation<? super launch.PaymentCheckResult> continuation);
    kotlinx.coroutines.flow.Flow<jp.soldario.userapp.domain.model.ReservePaymentMethod> reservePaymentFlow();
    /**
     * Emits CouponLists values, the same type CouponRepository.couponFlow wraps in Option.
     */
    kotlinx.coroutines.flow.Flow<app.booking.CouponLists> paymentMethodFlow();
}
