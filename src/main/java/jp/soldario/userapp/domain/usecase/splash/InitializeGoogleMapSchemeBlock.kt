/*
 * Triggers a read of the Google Map scheme repository and discards its result.
 */
package jp.soldario.userapp.domain.usecase.splash

class InitializeGoogleMapSchemeBlock(
    private val impl: SplashActivityUseCaseImpl
) {
    suspend operator fun invoke() {
        impl.launchSettingGoogleMapSchemeDbRepository.get()
    }
}
