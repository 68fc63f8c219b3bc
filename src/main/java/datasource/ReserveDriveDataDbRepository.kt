package datasource

import app.drivedata.DriveCarState
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

/**
 * The reservation's drive-car state (its cars, or the empty cars) kept in the in-memory database.
 */
interface ReserveDriveDataDbRepository {
    suspend fun insert(driveCarState: DriveCarState)

    fun observe(): Flow<Option<DriveCarState>>
}
