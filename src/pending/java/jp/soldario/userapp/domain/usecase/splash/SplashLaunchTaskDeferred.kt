package jp.soldario.userapp.domain.usecase.splash

/**
 * Callable wrapper that runs token revocation through the launch task repository.
 */
class SplashLaunchTaskDeferred(
    private val impl: SplashActivityUseCaseImpl,
) {
    suspend operator fun invoke() {
        impl.getLaunchTaskRepository().revokeToken()
    }
}
