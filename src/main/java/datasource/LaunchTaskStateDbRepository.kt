package datasource

import jp.soldario.userapp.data.repository.state.LaunchTaskState
import kotlinx.coroutines.flow.Flow

/**
 * The stored state of the launch task (LaunchTaskStateDbRepositoryImpl): NOT_STARTED while nothing is stored.
 */
interface LaunchTaskStateDbRepository {
    suspend fun get(): LaunchTaskState

    fun observe(): Flow<LaunchTaskState>

    suspend fun insert(state: LaunchTaskState)
}
