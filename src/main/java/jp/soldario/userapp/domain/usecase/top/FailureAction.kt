/*
 * Reducer that ignores its input and builds a BusinessAuthToken state from the launch state.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.SoldarioLaunchState as LaunchStateModel

internal class FailureAction(
    private val launchState: LaunchStateModel
) : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 = toFailureAction()

    private fun toFailureAction(): TopState2 {
        // Precondition: launchState must be a BusinessAuthTokenState, or this cast throws
        // ClassCastException.
        val tokenState = launchState as LaunchStateModel.BusinessAuthTokenState
        return TopState2.BusinessAuthToken(tokenState.businessAccountToken)
    }
}
