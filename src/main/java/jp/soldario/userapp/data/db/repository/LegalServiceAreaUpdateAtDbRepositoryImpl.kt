/*
 * Loads and saves the last-updated time of the legal service area data through its DAO, logging
 * each read and write. A missing stored entity makes loadLastUpdated return null.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.LegalServiceAreaUpdatedAtDao
import datasource.LegalServiceAreaUpdateAtDbRepository
import app.entity.LegalServiceAreaUpdatedAtEntity
import logging.ErrorLogger
import org.threeten.bp.ZonedDateTime

class LegalServiceAreaUpdateAtDbRepositoryImpl(private val dao: LegalServiceAreaUpdatedAtDao) : LegalServiceAreaUpdateAtDbRepository {
    override suspend fun loadLastUpdated(): ZonedDateTime? {
        // let logs the raw entity, including null, before its timestamp is extracted.
        return dao.load().let { 
            ErrorLogger.log("Room LegalServiceAreaUpdatedAt get:${it}")
            it?.lastUpdatedAt
        }
    }

    override suspend fun saveLastUpdated(time: ZonedDateTime) {
        ErrorLogger.log("Room LegalServiceAreaUpdatedAt insert:${time}")
        dao.save(LegalServiceAreaUpdatedAtEntity.create(time))
    }
}
