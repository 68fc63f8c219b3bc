/*
 * Stores and reads back one TaxiRestrictedArea last-updated timestamp through the injected
 * NoticeDao, logging each read and write.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.NoticeDao
import datasource.TaxiRestrictedAreaDbRepository
import app.entity.TaxiRestrictedAreaEntity
import logging.ErrorLogger
import org.threeten.bp.ZonedDateTime

class TaxiRestrictedAreaDbRepositoryImpl(
    private val dao: NoticeDao
) : TaxiRestrictedAreaDbRepository {
    override suspend fun loadLastUpdated(): ZonedDateTime? {
        val entity = dao.getAll()
        ErrorLogger.log("Room TaxiRestrictedArea get:$entity")

        // Null when getAll() yields no entity; otherwise the stored updatedAt value.
        return entity?.updatedAt
    }

    override suspend fun saveLastUpdated(time: ZonedDateTime) {
        ErrorLogger.log("Room TaxiRestrictedArea insert:$time")
        val entity = TaxiRestrictedAreaEntity.create(time)
        dao.insert(entity)
    }
}
