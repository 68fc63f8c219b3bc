package api2;

import jp.soldario.userapp.domain.error.BaseSystemApiException;

public interface UserProfileApi {
    public Object updateUserName(String name, lc.a_2 continuation);

    /**
     * May throw BaseSystemApiException when fetching the profile.
     */
    public Object fetchUserProfile(lc.a_2 continuation) throws BaseSystemApiException;
}
