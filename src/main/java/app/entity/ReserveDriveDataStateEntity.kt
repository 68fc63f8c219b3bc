/*
 * Saves which kind of DriveCarState is current as a DriveDataState value in
 * reserve_drive_data_state, in the column named reserve_request_id.
 */
package app.entity

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import app.drivedata.DriveCarState
import jp.soldario.userapp.domain.model.DriveDataState

@Entity(
    tableName = "reserve_drive_data_state",
    primaryKeys = ["drive_data_state_ready_id"]
)
@Stable
data class ReserveDriveDataStateEntity(
    @ColumnInfo(name = "drive_data_state_ready_id", index = true) val id: Int = 0,
    @ColumnInfo(name = "reserve_request_id") val driveDataState: DriveDataState,
) {
    companion object Factory {
        /**
         * Every row built here has key 0, so the table holds at most one such row. The when has no
         * else branch, so a new DriveCarState subtype stops compilation until it is mapped.
         */
        fun toEntity(driveData: DriveCarState): ReserveDriveDataStateEntity {
            val driveDataState = when(driveData) {
                is DriveCarState.CarInfo -> DriveDataState.CAR_INFO
                is DriveCarState.EmptyCar -> DriveDataState.EMPTY_CAR
            }
            return ReserveDriveDataStateEntity(
                driveDataState = driveDataState)
        }
    }
}
