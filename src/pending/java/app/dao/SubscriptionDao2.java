package app.dao;

import app.entity.AppliedReservePaymentMethod;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Access to the latest applied reserve payment method, as a one-shot read, an observed stream, an
 * insert and a full delete.
 */
public interface SubscriptionDao2 {
    Object getLatestPayment(Continuation<? super AppliedReservePaymentMethod> continuation);

    Flow<AppliedReservePaymentMethod> observeLatestPayment();

    Object insertPayment(AppliedReservePaymentMethod paymentMethod, Continuation<? super Unit> continuation);

    Object deleteAllPayments(Continuation<? super Unit> continuation);
}
