/*
 * Passes the launch state straight to applyLaunchState and suspends until that call returns.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.SoldarioLaunchState as LaunchStateModel

internal suspend fun TopViewActivityUseCaseImpl.launchStateEffect(launchState: LaunchStateModel) = applyLaunchState(launchState)
