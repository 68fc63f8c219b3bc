/*
 * Persists and observes a drive state row with its car data records. The Flow loads both under
 * @Transaction for one consistent read, and insert writes them in one transaction.
 */
package jp.soldario.userapp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import app.entity.NormalDriveCarDataEntity
import app.entity.NormalDriveDataStateEntity
import app.data.NormalDriveData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class NormalDriveDataDao {

    @Transaction
    @Query("SELECT * FROM normal_drive_data_state")
    abstract fun observeDriveData(): Flow<NormalDriveData?>

    @Upsert
    abstract suspend fun insertDriveDataEntity(entity: NormalDriveDataStateEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRecords(records: Array<NormalDriveCarDataEntity>)

    // Records are written only when present.
    @Transaction
    open suspend fun insert(selected: NormalDriveData) {
        insertDriveDataEntity(selected.driveDataStateEntity)
        // A null list skips the record write, while an empty list reaches insertRecords with no
        // rows, and stored records absent from the list remain either way.
        selected.driveCarDataList?.let {
            insertRecords(it.toTypedArray())
        }
    }
}
