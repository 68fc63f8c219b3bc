/*
 * Contract for PaymentMethod sync: observePaymentMethodSync returns a Flow of PaymentMethod, while
 * suspending calls fetch one, sync one, or clear the synced methods with a Unit result.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AppliedReservePaymentMethodDbRepository {
    Flow<PaymentMethod> observePaymentMethodSync();
    Object clearSyncedMethods(Continuation<? super Unit> $completion);
    Object fetchPaymentMethods(Continuation<? super PaymentMethod> $completion);
    Object syncPaymentMethod(PaymentMethod method, Continuation<? super Unit> $completion);
}
