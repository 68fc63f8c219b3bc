/*
 * Runs syncRepository.syncData as one step; the scope argument goes unused.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.CoroutineScope

internal suspend fun TopViewActivityUseCaseImpl.syncDataStep(scope: CoroutineScope) = syncRepository.syncData()
