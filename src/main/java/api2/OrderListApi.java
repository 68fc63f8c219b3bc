/*
 * Declares one suspending call that takes a boolean flag and a list of OrderNo values.
 */
package api2;

import java.util.List;

public interface OrderListApi {
    public Object updateOrderList(boolean flag, List<jp.soldario.userapp.domain.model.OrderNo> list, kotlin.coroutines.Continuation continuation);
}
