/*
 * Declares one suspending call, fetchOrderStatus, that takes an OrderNo as its only input.
 */
package api2;

import jp.soldario.userapp.domain.model.OrderNo;

public interface OrderStatusApi {
    public Object fetchOrderStatus(OrderNo orderNo, kotlin.coroutines.Continuation continuation);
}
