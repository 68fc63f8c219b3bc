/*
 * Contract around a single PaymentMethod: a Flow of PaymentMethod to observe, and suspending
 * clear, refresh and save calls, where the refresh yields a PaymentMethod.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AppliedCancelFeePaymentMethodDbRepository {
    Flow<PaymentMethod> observePaymentMethod();
    Object clearPaymentMethod(Continuation $completion);
    Object refreshPaymentMethod(Continuation<? super PaymentMethod> $completion);
    Object savePaymentMethod(PaymentMethod method, Continuation $completion);
}
