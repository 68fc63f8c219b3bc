/*
 * Declares one suspending call, fetchServiceStatus, that resumes with a
 * GetFavoriteLocationResponse.
 */
package api2;

public interface ServiceStatusApi {
    public Object fetchServiceStatus(kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.GetFavoriteLocationResponse> continuation);
}
