/*
 * Stores and observes the drive-car state in Room. A DriveCarState becomes one state row plus a
 * list of per-car rows, and observed rows are turned back into a DriveCarState. Writing and
 * reading use different DAOs: insert goes through ReserveDriveDataStateDao and
 * ReserveTypeWriteDao, and observe goes through ReserveDriveCarFlowDao.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ReserveDriveCarFlowDao
import app.dao.ReserveDriveDataStateDao
import app.dao.ReserveTypeWriteDao
import datasource.ReserveDriveDataDbRepository
import app.drivedata.DriveCarState
import app.entity.ReserveDriveCarDataEntity
import app.entity.ReserveDriveDataStateEntity
import logging.ErrorLogger
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ReserveDriveDataDbRepositoryImpl(
    private val reserveDriveDataDao: ReserveDriveCarFlowDao,
    private val reserveDriveDataStateDao: ReserveDriveDataStateDao,
    private val reserveDriveCarDataDao: ReserveTypeWriteDao,
) : ReserveDriveDataDbRepository {

    /**
     * The state row is saved first for every variant; for CarInfo and EmptyCar the when then
     * writes one row per element of driveCarDataList, each made by
     * ReserveDriveCarDataEntity.toEntity.
     */
    override suspend fun insert(driveCarState: DriveCarState) {
        ErrorLogger.log("Room ReserveDriveData insert:$driveCarState")
        reserveDriveDataStateDao.saveReserveDriveDataState(ReserveDriveDataStateEntity.toEntity(driveCarState))
        when (driveCarState) {
            is DriveCarState.CarInfo -> reserveDriveCarDataDao.insertReserveTypes(driveCarState.driveCarDataList.map {
                ReserveDriveCarDataEntity.toEntity(it)
            })

            is DriveCarState.EmptyCar -> reserveDriveCarDataDao.insertReserveTypes(driveCarState.driveCarDataList.map {
                ReserveDriveCarDataEntity.toEntity(it)
            })

        }
    }

    override fun observe(): Flow<Option<DriveCarState>> {
        return reserveDriveDataDao.observeReserveDriveCars().map {
            ErrorLogger.log("Room ReserveDriveData observe:$it")
            // A null emission maps straight to OptionNone; otherwise the row is converted by
            // DriveCarState.fromDtoEntity and wrapped, with OptionNone as the fallback when
            // Optionals.of yields null.
            when {
                it == null -> Option.OptionNone
                else -> Optionals.of(DriveCarState.fromDtoEntity(it)) ?: Option.OptionNone
            }
        }
    }
}
