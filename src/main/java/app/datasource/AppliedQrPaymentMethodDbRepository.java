/*
 * Suspending contract over PaymentMethod values: addPaymentMethod adds one, clearPaymentMethods
 * completes with Unit, and loadPaymentMethods yields a single PaymentMethod.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

public interface AppliedQrPaymentMethodDbRepository {
    Object addPaymentMethod(PaymentMethod method, Continuation<? super kotlin.Unit> $completion);
    Object clearPaymentMethods(Continuation<? super kotlin.Unit> $completion);
    Object loadPaymentMethods(Continuation<? super PaymentMethod> $completion);
}
