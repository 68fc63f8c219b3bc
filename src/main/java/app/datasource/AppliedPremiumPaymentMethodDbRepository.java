package app.datasource;

import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

/**
 * Holds one cached payment method that can be loaded, cached or cleared.
 */
public interface AppliedPremiumPaymentMethodDbRepository {
    Object cachePaymentMethod(PaymentMethod method, Continuation $completion);
    Object clearPaymentMethodCache(Continuation $completion);
    Object loadPaymentMethod(Continuation<? super PaymentMethod> $completion);
}
