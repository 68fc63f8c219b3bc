/*
 * Returns the Boolean state read from the use case's launchState.
 */
package jp.soldario.userapp.domain.usecase.top

suspend fun TopViewActivityUseCaseImpl.currentLaunchState(): Boolean {
    return launchState().state()
}
