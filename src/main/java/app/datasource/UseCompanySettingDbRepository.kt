package app.datasource

import kotlinx.coroutines.flow.Flow

/**
 * A boolean setting (whether the designated companies are used), read once, observed as a Flow, or saved.
 */
interface UseCompanySettingDbRepository {
    suspend fun get(): Boolean

    fun observe(): Flow<Boolean>

    suspend fun insert(value: Boolean)
}
