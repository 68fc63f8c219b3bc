/*
 * Declares one suspending call, fetchAppConfig, that resumes with a GetZenmedexURLResponse.
 */
package api2;

public interface AppConfigApi {
    public Object fetchAppConfig(kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.GetZenmedexURLResponse> continuation);
}
