package jp.soldario.userapp.data.db.repository

import app.dao.PpDao
import datasource.PpRepository
import app.entity.PpEntity
import logging.ErrorLogger
import org.threeten.bp.ZonedDateTime

class PpDbRepositoryImpl(
    private val dao: PpDao,
) : PpRepository {

    override suspend fun get(): ZonedDateTime? {
        val acceptedAt = (dao.fetch())
        ErrorLogger.log("Room Pp get:$acceptedAt")
        // Returns null both when no row exists and when the row holds no lastAcceptedAt.
        return (acceptedAt?.lastAcceptedAt)
    }

    override suspend fun insert(data: ZonedDateTime) {
        ErrorLogger.log("Room Pp insert:$data")
        // The entity is built through PpEntity.factory from the given time.
        dao.insert(PpEntity.factory.create(data))
    }
}
