/*
 * Stores a drive car state through the DAO and exposes the stored data as a flow of optional
 * states. insert builds the state entity and the car-data entities on the IO dispatcher, waits for
 * both, and hands them to the DAO as one NormalDriveData. observe turns each DAO emission back
 * into a DriveCarState through DriveStateFactory.fromEntity.
 */
package jp.soldario.userapp.data.db.repository

import datasource.NormalDriveDataDbRepository
import app.drivedata.DriveCarState
import app.entity.NormalDriveCarDataEntity
import app.entity.NormalDriveDataStateEntity
import jp.soldario.userapp.data.db.dao.NormalDriveDataDao
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger
import app.data.NormalDriveData

class NormalDriveDataDbRepositoryImpl(
    private val dao: NormalDriveDataDao
) : NormalDriveDataDbRepository {
    override suspend fun insert(driveCarState: DriveCarState) {
        withContext(Dispatchers.IO) {
            ErrorLogger.log("Room NormalDriveData insert:$driveCarState")
            // The state entity and the car-data list are built in two async blocks so they can run
            // concurrently, and dao.insert runs only after both awaits return.
            val normalDriveDataStateDeferred = async {
                NormalDriveDataStateEntity.create(driveCarState)
            }
            // Both branches map driveCarDataList the same way, because the list is read from each
            // subtype separately. An empty list gives an empty entity list.
            val normalDriveCarDataDeferred = when (driveCarState) {
                is DriveCarState.CarInfo -> {
                    async {
                        driveCarState.driveCarDataList.map { carData ->
                            NormalDriveCarDataEntity.create(carData)
                        }
                    }
                }
                is DriveCarState.EmptyCar -> {
                    async {
                        driveCarState.driveCarDataList.map { carData ->
                            NormalDriveCarDataEntity.create(carData)
                        }
                    }
                }
            }
            dao.insert(
                NormalDriveData(
                    normalDriveDataStateDeferred.await(),
                    normalDriveCarDataDeferred.await()
                )
            )
        }
    }

    override fun observe(): Flow<Option<DriveCarState>> {
        val driveDataFlow = dao.observeDriveData()
        // This logs the flow object once, when observe is called, not each row it later emits.
        ErrorLogger.log("Room NormalDriveData observe:$driveDataFlow")
        // A null row from the dao becomes Option.OptionNone rather than a null emission, so
        // collectors always receive an Option.
        return driveDataFlow.map { entity ->
            entity?.let(DriveCarState.DriveStateFactory::fromEntity)?.let { state ->
                Optionals.of(
                    state
                )
            }
                ?: Option.OptionNone
        }
    }
}
