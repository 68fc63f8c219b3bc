package datasource

import org.threeten.bp.ZonedDateTime

/**
 * When the legal service area was last updated; null while nothing is stored.
 */
interface LegalServiceAreaUpdateAtDbRepository {
    suspend fun loadLastUpdated(): ZonedDateTime?

    suspend fun saveLastUpdated(time: ZonedDateTime)
}
