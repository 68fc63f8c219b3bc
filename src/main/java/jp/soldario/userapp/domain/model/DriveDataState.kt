package jp.soldario.userapp.domain.model

/**
 * The kind of drive-car state stored in the drive-data state tables: cars with their info, or empty cars.
 */
enum class DriveDataState {
    CAR_INFO,
    EMPTY_CAR,
}
