/*
 * Asks the app config repository to fetch settings and returns nothing.
 */
package jp.soldario.userapp.domain.usecase.splash

class InitializeSettingsBlock(
        private val impl: SplashActivityUseCaseImpl
) {
    suspend operator fun invoke() {
        impl.appConfigRepository.fetchSettings()
    }
}
