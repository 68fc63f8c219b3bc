/*
 * Reduces a DriveCarState to a DriveDataState value stored with a default id of 0. CarInfo maps to
 * CAR_INFO and EmptyCar to EMPTY_CAR.
 */
package app.entity

import app.drivedata.DriveCarState
import jp.soldario.userapp.domain.model.DriveDataState

data class NormalDriveDataStateEntity(
    val id: Int = 0,
    val driveDataState: DriveDataState
) {

    companion object {
        fun create(driveData: DriveCarState) = NormalDriveDataStateEntity(
            driveDataState = when (driveData) {
                is DriveCarState.CarInfo -> DriveDataState.CAR_INFO
                is DriveCarState.EmptyCar -> DriveDataState.EMPTY_CAR
            }
        )
    }
}
