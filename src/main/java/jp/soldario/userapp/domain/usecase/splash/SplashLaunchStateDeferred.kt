/*
 * Reads the stored launch state and returns whatever the repository yields.
 */
package jp.soldario.userapp.domain.usecase.splash

class SplashLaunchStateDeferred(
    private val impl: SplashActivityUseCaseImpl,
) {
    suspend operator fun invoke() =
        impl.soldarioLaunchStateDbRepository.get()
}
