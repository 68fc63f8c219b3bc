/*
 * Declares one suspending call, cancelOrder, that takes the order's OrderNo.
 */
package api2;

import jp.soldario.userapp.domain.model.OrderNo;

public interface OrderCancelApi {
    public Object cancelOrder(OrderNo orderNo, kotlin.coroutines.Continuation continuation);
}
