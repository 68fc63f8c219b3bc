/*
 * Implements AuthUseCase by forwarding each suspend call to one of two injected repositories,
 * adding no logic of its own.
 */
package jp.soldario.userapp.domain.usecase.intro

import jp.soldario.userapp.domain.usecase.intro.AuthUseCase
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.data.repository.TokenRepository

class IntroActivityUseCaseImpl(
    private val launchTaskRepository: TokenRepository,
    private val firestoreRepository: ConfigRepository
): AuthUseCase {

    override suspend fun launchTasks() {
        launchTaskRepository.fetchLaunchTask()
    }

    override suspend fun fetchClientInfo() {
        // Runs sequentially: client info is fetched and saved only after fetchNotices returns.
        firestoreRepository.fetchNotices()
        firestoreRepository.fetchAndSaveClientInfo()
    }
}
