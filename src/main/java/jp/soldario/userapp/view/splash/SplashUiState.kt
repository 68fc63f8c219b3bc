/*
 * Holds the splash screen state, which starts as SplashState.Ready.
 */
package jp.soldario.userapp.view.splash

data class SplashUiState (
    val splashState: SplashState = SplashState.Ready
)
