/*
 * Declares one suspending call, dispatchOrder, whose whole input is packed into a single
 * OrderDispatchRequestParam.
 */
package api2;

import jp.soldario.userapp.data.api.base_system.request.OrderDispatchRequestParam;

public interface OrderDispatchApi {
    public Object dispatchOrder(OrderDispatchRequestParam param, kotlin.coroutines.Continuation continuation);
}
