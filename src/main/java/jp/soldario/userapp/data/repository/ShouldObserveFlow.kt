/*
 * Returns true only when the user's id is non-zero and the launch state is COMPLETED.
 */
package jp.soldario.userapp.data.repository

import app.booking.User
import jp.soldario.userapp.data.repository.state.LaunchTaskState

internal class ShouldObserveFlow {

    operator fun invoke(
        userData: User,
        launchState: LaunchTaskState
    ) = !userData.userId.getIsZero() && launchState == LaunchTaskState.COMPLETED

}
