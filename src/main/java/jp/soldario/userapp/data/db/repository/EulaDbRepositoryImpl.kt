/*
 * Stores and reads the last accepted EULA timestamp through SavedLocationStore and logs each write
 * and read. Loading returns the stored entity's lastAcceptedAt, or null when nothing has been
 * saved.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.SavedLocationStore
import app.datasource.DateTimeSource
import app.entity.EulaEntity
import logging.ErrorLogger
import org.threeten.bp.ZonedDateTime

class EulaDbRepositoryImpl(
    private val dao: SavedLocationStore
) : DateTimeSource {
    override suspend fun saveLastUpdated(dateTime: ZonedDateTime) {
        ErrorLogger.log("Room Eula insert:$dateTime")
        dao.saveLocation(EulaEntity.fromZonedDateTime(dateTime))
    }

    override suspend fun loadLastUpdated(): ZonedDateTime? {
        val eula = dao.getLocations()
        ErrorLogger.log("Room Eula get:$eula")
        return eula?.lastAcceptedAt
    }
}
