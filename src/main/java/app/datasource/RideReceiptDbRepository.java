package app.datasource;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import receipt2.RideReceiptModel;

/**
 * The order number and the receipt status are saved by separate calls.
 */
public interface RideReceiptDbRepository {
    Flow observeOrder();
    Object clearOrder(Continuation $completion);
    Object saveOrder(OrderNo orderNo, Continuation $completion);
    Object saveOrderStatus(RideReceiptModel receipt, Continuation $completion);
}
