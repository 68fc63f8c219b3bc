/*
 * Empty-car search run in the caller's coroutine scope from before-data, with each loading-stage
 * change sent to its listener, and ways to fetch or clear it.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.CoroutineScope

interface NormalEmptyCarSearchRepository {
    suspend fun searchEmptyCars(
        scope: CoroutineScope,
        beforeData: NormalEmptyCarRepositoryImpl.NormalEmptyCarBeforeData,
        onLoadingStateChangedListener: (EmptyCarLoadingState) -> Unit,
    )

    suspend fun fetchEmptyCarSearch()

    fun clearEmptyCarSearch()
}
