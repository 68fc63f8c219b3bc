/*
 * Suspending contract for a cached PaymentMethod: cachePaymentMethod writes it, loadPaymentMethod
 * yields one, and clearPaymentMethodCache completes with Unit.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

public interface AppliedPremiumPaymentMethodDbRepository {
    Object cachePaymentMethod(PaymentMethod method, Continuation<? super kotlin.Unit> $completion);
    Object clearPaymentMethodCache(Continuation<? super kotlin.Unit> $completion);
    Object loadPaymentMethod(Continuation<? super PaymentMethod> $completion);
}
