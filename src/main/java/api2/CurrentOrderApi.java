/*
 * Declares one suspending call, fetchCurrentOrder, that resumes with a GetPushMessageResponse.
 */
package api2;

public interface CurrentOrderApi {
    public Object fetchCurrentOrder(kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.GetPushMessageResponse> continuation);
}
