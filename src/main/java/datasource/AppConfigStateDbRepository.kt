package datasource

import app.launch.AppConfigState
import kotlinx.coroutines.flow.Flow

/**
 * The stored state of the app config check (forced update, maintenance, EULA/PP update, error,
 * completed), which the splash screen observes.
 */
interface AppConfigStateDbRepository {
    suspend fun get(): AppConfigState

    fun observe(): Flow<AppConfigState>

    suspend fun save(state: AppConfigState)
}
