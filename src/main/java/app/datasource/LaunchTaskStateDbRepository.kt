package app.datasource

import jp.soldario.userapp.data.repository.state.LaunchTaskState
import kotlinx.coroutines.flow.Flow

/**
 * The stored state of the launch task: read once, saved, or observed; NOT_STARTED while none is
 * stored.
 */
interface LaunchTaskStateDbRepository {
    suspend fun fetchState(): LaunchTaskState

    fun observeLaunchTaskState(): Flow<LaunchTaskState>

    suspend fun saveState(state: LaunchTaskState)
}
