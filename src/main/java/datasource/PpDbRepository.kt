package datasource

import org.threeten.bp.ZonedDateTime

/**
 * When the user last accepted the privacy policy; null while nothing is stored.
 */
interface PpDbRepository {
    suspend fun loadLastUpdated(): ZonedDateTime?

    suspend fun saveLastUpdated(data: ZonedDateTime)
}
