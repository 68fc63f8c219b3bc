/*
 * Runs the launch task for the given config and launch data, then puts the resulting event into
 * the launch state flow as domain state.
 */
package jp.soldario.userapp.domain.usecase.splash

import app.launch.AppConfigState
import jp.soldario.userapp.view.splash.SplashLaunchData

class InitializeLaunchBlock(
    private val impl: SplashActivityUseCaseImpl,
    private val data: SplashLaunchData
) {
    suspend operator fun invoke(config: AppConfigState) {
        val event: SplashEvent = impl.executeTask(config, data)
        impl.launchStateFlow.update(InitializeStateLambda(event))
    }
}
