package app.order;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;

// Suspend functions: each result is delivered through the continuation.
public interface RideReceiptActivityUseCase {
    /**
     * cancelOrder and fetchOrderDetail each act on the single order named by its OrderNo.
     */
    Object cancelOrder(OrderNo orderNo, Continuation continuation);

    Object fetchOrderDetail(OrderNo orderNo, Continuation continuation);

    Object fetchOrderHistory(Continuation continuation);

    Object fetchOrders(Continuation continuation);

    Object refreshOrders(Continuation continuation);
}
