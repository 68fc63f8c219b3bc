package jp.soldario.userapp.domain.usecase.splash

/**
 * Callable wrapper that runs the launch task through the launch task repository.
 */
class SplashLaunchTaskDeferred(
    private val impl: SplashActivityUseCaseImpl,
) {
    suspend operator fun invoke() {
        impl.launchTaskRepository.fetchLaunchTask()
    }
}
