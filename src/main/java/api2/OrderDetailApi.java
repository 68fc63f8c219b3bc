/*
 * Declares one suspending call, fetchOrderDetail, that takes an OrderNo as its only input.
 */
package api2;

import jp.soldario.userapp.domain.model.OrderNo;

public interface OrderDetailApi {
    public Object fetchOrderDetail(OrderNo orderNo, kotlin.coroutines.Continuation continuation);
}
