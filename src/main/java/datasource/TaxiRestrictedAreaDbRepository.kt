package datasource

import org.threeten.bp.ZonedDateTime

/**
 * When the taxi-restricted areas were last updated; null while nothing is stored.
 */
interface TaxiRestrictedAreaDbRepository {
    suspend fun loadLastUpdated(): ZonedDateTime?

    suspend fun saveLastUpdated(time: ZonedDateTime)
}
