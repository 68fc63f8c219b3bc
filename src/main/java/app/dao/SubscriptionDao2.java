/*
 * Suspending-call and Flow contract for a stored payment-method entity: a one-shot read of the
 * latest one, a stream of it, inserting one, and deleting all of them.
 */
package app.dao;

import app.entity.AppliedReservePaymentMethodEntity;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SubscriptionDao2 {
    Object getLatestPayment(Continuation<? super AppliedReservePaymentMethodEntity> continuation);

    Flow<AppliedReservePaymentMethodEntity> observeLatestPayment();

    Object insertPayment(AppliedReservePaymentMethodEntity paymentMethod, Continuation<? super Unit> continuation);

    Object deleteAllPayments(Continuation<? super Unit> continuation);
}
