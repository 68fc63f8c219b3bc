/*
 * Declares one suspending call that sends an OrderNo together with a BaseSystemDateTimeString. It
 * resumes with a GetTextHistoryResponse.
 */
package api2;

import jp.soldario.userapp.domain.model.BaseSystemDateTimeString;
import jp.soldario.userapp.domain.model.OrderNo;

public interface OrderDateTimeApi {
    public Object updateOrderDateTime(OrderNo orderNo, BaseSystemDateTimeString dateTime, kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.GetTextHistoryResponse> continuation);
}
