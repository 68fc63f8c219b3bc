/*
 * Declares one suspending call, fetchDriverInfo, that resumes with a GetUserResponse.
 */
package api2;

public interface DriverInfoApi {
    public Object fetchDriverInfo(kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.GetUserResponse> continuation);
}
