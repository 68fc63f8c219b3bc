/*
 * Suspend contract with no arguments whose continuation receives a LaunchConfigResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface LaunchConfigApi {

    Object launchConfig(Continuation<? super jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse> continuation);
}
