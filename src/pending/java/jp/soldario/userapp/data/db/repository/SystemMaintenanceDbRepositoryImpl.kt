package jp.soldario.userapp.data.db.repository

import app.booking.SystemMaintenanceModel
import app.dao.SystemMaintenanceDao
import app.datasource.SystemMaintenanceRepository
import app.entity.SystemMaintenance
import logging.ErrorLogger

class SystemMaintenanceDbRepositoryImpl(
    private val dao: SystemMaintenanceDao,
) : SystemMaintenanceRepository {

    /**
     * Returns null when nothing is stored; the value read is logged either way, including null.
     */
    override suspend fun get(): SystemMaintenanceModel? {
        val entity = dao.get()
        ErrorLogger.log("Room SystemMaintenance get: $entity")
        return entity?.let { model ->
            SystemMaintenanceModel.factory.fromEntity(model)
        }
    }

    /**
     * Logs the model before it is converted and written.
     */
    override suspend fun insert(model: SystemMaintenanceModel) {
        ErrorLogger.log("Room SystemMaintenance insert :$model")
        dao.insert(SystemMaintenance.factory.toEntity(model))
    }

}
