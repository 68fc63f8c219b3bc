package api2;

import jp.soldario.userapp.domain.error.BaseSystemApiException;

public interface UserProfileApi {
    public Object updateUserName(String name, kotlin.coroutines.Continuation continuation);

    /**
     * May throw BaseSystemApiException when fetching the profile.
     */
    public Object fetchUserProfile(kotlin.coroutines.Continuation continuation) throws BaseSystemApiException;
}
