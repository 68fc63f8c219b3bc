/*
 * Suspend contract with no arguments whose continuation receives a UserLaunchConfigResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface UserLaunchConfigApi {

    Object userLaunchConfig(Continuation<? super jp.soldario.userapp.domain.model.persist.api.soldario.UserLaunchConfigResponse> continuation);
}
