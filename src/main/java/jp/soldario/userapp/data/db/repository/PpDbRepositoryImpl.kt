/*
 * Persists and reads back a last-accepted timestamp through PpDao, logging each access.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.PpDao
import datasource.PpDbRepository
import app.entity.PpEntity
import logging.ErrorLogger
import org.threeten.bp.ZonedDateTime

class PpDbRepositoryImpl(
    private val dao: PpDao,
) : PpDbRepository {

    override suspend fun loadLastUpdated(): ZonedDateTime? {
        val acceptedAt = (dao.getLatest())
        ErrorLogger.log("Room Pp get:$acceptedAt")
        // Null when getLatest finds no stored row, so callers must handle a first run with nothing
        // saved.
        return (acceptedAt?.lastAcceptedAt)
    }

    override suspend fun saveLastUpdated(data: ZonedDateTime) {
        ErrorLogger.log("Room Pp insert:$data")
        dao.insert(PpEntity.create(data))
    }
}
