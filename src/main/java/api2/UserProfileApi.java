/*
 * Declares a suspending name update that takes a string. It also declares a suspending profile
 * fetch that resumes with a DefaultPaymentResponse and lists BaseSystemApiException in its throws
 * clause.
 */
package api2;

import jp.soldario.userapp.domain.error.BaseSystemApiException;

public interface UserProfileApi {
    public Object updateUserName(String name, kotlin.coroutines.Continuation continuation);

    public Object fetchUserProfile(kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse> continuation) throws BaseSystemApiException;
}
