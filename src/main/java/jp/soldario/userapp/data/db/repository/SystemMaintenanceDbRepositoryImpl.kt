/*
 * Reads and writes system maintenance data through SystemMaintenanceDao, converting between
 * SystemMaintenanceEntity and SystemMaintenanceModel and logging each read and write with
 * ErrorLogger.
 */
package jp.soldario.userapp.data.db.repository

import app.booking.SystemMaintenanceModel
import app.dao.SystemMaintenanceDao
import app.datasource.SystemMaintenanceRepository
import app.entity.SystemMaintenanceEntity
import logging.ErrorLogger

class SystemMaintenanceDbRepositoryImpl(
    private val dao: SystemMaintenanceDao,
) : SystemMaintenanceRepository {

    override suspend fun loadSystemMaintenance(): SystemMaintenanceModel? {
        val entity = dao.getMaintenance()
        // The log runs before the null check, so an empty read is logged as null.
        ErrorLogger.log("Room SystemMaintenance get: $entity")
        // A null entity yields null rather than a model, so callers must handle the case where no
        // maintenance data is stored.
        return entity?.let { model ->
            SystemMaintenanceModel.fromEntity(model)
        }
    }

    override suspend fun saveSystemMaintenance(model: SystemMaintenanceModel) {
        ErrorLogger.log("Room SystemMaintenance insert :$model")
        dao.insert(SystemMaintenanceEntity.fromModel(model))
    }

}
