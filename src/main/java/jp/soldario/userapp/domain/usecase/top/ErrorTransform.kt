/*
 * Replaces any state with an Error that wraps the launch exception as a LaunchError; the launch
 * state must be an ErrorState, or the cast throws.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.SoldarioLaunchState as LaunchState

class ErrorTransform(private val state: LaunchState) {
    fun transform(it: TopState2): TopState2 {
        val launchState = (state as LaunchState.ErrorState)
        val error = TopError.LaunchError(launchState.exception)

        return TopState2.Error(error)
    }
}
