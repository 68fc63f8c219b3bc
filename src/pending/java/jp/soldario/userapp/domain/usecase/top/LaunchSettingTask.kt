/*
 * Suspending CoroutineScope-extension task that has the use case's launch setting repository run
 * sync.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.CoroutineScope

internal class LaunchSettingTask(
    private val impl: TopViewActivityUseCaseImpl
) {
    suspend operator fun CoroutineScope.invoke() {
        impl.launchSettingRepository.sync()
    }
}
