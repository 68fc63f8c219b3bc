/*
 * Two suspending calls over a PaymentMethod store: storePaymentMethod writes one, and
 * clearPaymentMethodStore's continuation is typed to a PaymentMethod.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

public interface AppliedPaymentMethodDbRepository {
    Object clearPaymentMethodStore(Continuation<? super PaymentMethod> $completion);
    Object storePaymentMethod(PaymentMethod method, Continuation<? super kotlin.Unit> $completion);
}
