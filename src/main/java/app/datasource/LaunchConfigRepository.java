/*
 * Contract for launch configuration: a raw Flow to observe, a suspending refresh, and a suspending
 * save that takes a LaunchConfigResponse and a UserLaunchConfigResponse in one call.
 */
package app.datasource;

import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.UserLaunchConfigResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LaunchConfigRepository {
    Flow observeLaunchConfig();
    Object refreshLaunchConfig(Continuation $completion);
    Object saveLaunchConfig(LaunchConfigResponse config, UserLaunchConfigResponse userConfig, Continuation $completion);
}
