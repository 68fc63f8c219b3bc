package app.datasource;

import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods are synced one at a time, and the sync state is observed as a Flow.
 */
public interface AppliedReservePaymentMethodDbRepository {
    Flow observePaymentMethodSync();
    Object clearSyncedMethods(Continuation $completion);
    Object fetchPaymentMethods(Continuation $completion);
    Object syncPaymentMethod(PaymentMethod method, Continuation $completion);
}
