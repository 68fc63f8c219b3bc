/*
 * Contract for loading, refreshing, cancelling and re-pricing orders. Methods taking a
 * Continuation are suspending functions in compiled form, whose Object result is either the value
 * or the coroutine suspension marker; onComplete and onError are plain synchronous callbacks.
 */
package dalvetro.setup;

import jp.soldario.userapp.domain.model.OrderModel;
import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.coroutines.Continuation;

public interface OrderRepository {
    Object cancelOrder(OrderNo orderNo, Continuation continuation);

    Object fetchOrder(OrderNo orderNo, Continuation continuation);

    Object fetchOrderByAmount(float amount, Continuation continuation);

    Object fetchOrders(Continuation continuation);

    void onComplete();

    void onError(Throwable throwable);

    Object refreshOrders(Continuation continuation);

    Object updateOrderAmount(float amount, OrderModel orderModel, Continuation continuation);
}
