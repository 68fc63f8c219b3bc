package app.datasource;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface NewMessageRepository {
    Flow observeOrders();
    Object clearOrders(Continuation $completion);
    /**
     * placeOrder takes the amount as a long, together with the order number and a message.
     */
    Object placeOrder(OrderNo orderNo, long amount, String message, Continuation $completion);
    Object refreshOrders(Continuation $completion);
    Object setOrderPending(boolean isPending, Continuation $completion);
}
