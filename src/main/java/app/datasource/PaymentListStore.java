/*
 * Suspending clear, load and save of a payment list that is kept as a raw List.
 */
package app.datasource;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PaymentListStore {
    Object clearPaymentList(Continuation $completion);
    Object loadPaymentList(Continuation $completion);
    Object savePaymentList(List list, Continuation $completion);
}
