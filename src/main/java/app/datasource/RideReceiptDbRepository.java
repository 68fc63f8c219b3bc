package app.datasource;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import receipt2.RideReceiptModel;

/**
 * The stored ride receipt: observed, cleared, looked up by its order number, and saved.
 */
public interface RideReceiptDbRepository {
    Flow<RideReceiptModel> observeOrder();
    Object clearOrder(Continuation<? super Unit> $completion);
    Object findByOrderNo(OrderNo orderNo, Continuation<? super RideReceiptModel> $completion);
    Object saveOrderStatus(RideReceiptModel receipt, Continuation<? super Unit> $completion);
}
