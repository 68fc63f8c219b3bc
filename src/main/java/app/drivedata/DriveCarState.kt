/*
 * Turns stored drive data records into a sealed state that either carries car data or marks an
 * empty car. The top-level factories read the stored state flag, pick the matching subclass and
 * convert each car entity into DriveCarData. Normal records convert through fromCarEntity and
 * reserve records through fromDriveCarRecordEntity. A null car list makes either factory throw
 * IllegalStateException instead of falling back to an empty list.
 */
package app.drivedata

import app.booking.DriveCarData
import app.entity.NormalDriveCarDataEntity
import app.entity.ReserveDriveCarDataEntity
import app.data.NormalDriveData
import app.relation.ReserveDriveWithCars
import jp.soldario.userapp.domain.model.DriveDataState

/**
 * 車両情報を持つ状態と、空車の状態を表す state。
 */
sealed class DriveCarState {

    /**
     * CarInfo and EmptyCar hold the same list type, so only the subclass tells callers which state
     * was stored.
     */
    data class CarInfo(val driveCarDataList: List<DriveCarData>) : DriveCarState() {
        companion object CarInfoFactory {
            fun fromEntities(entities: List<NormalDriveCarDataEntity>): CarInfo {
                return CarInfo(entities.map { DriveCarData.fromCarEntity(it) })
            }

            fun fromRawEntities(entities: List<ReserveDriveCarDataEntity>): CarInfo {
                return CarInfo(entities.map { DriveCarData.fromDriveCarRecordEntity(it) })
            }
        }
    }

    /**
     * 空車を表すクラス
     */
    data class EmptyCar(val driveCarDataList: List<DriveCarData> = emptyList()) : DriveCarState() {
        /**
         * These factories build an EmptyCar from the stored entities, so an EmptyCar may still
         * hold cars.
         */
        companion object EmptyCarFactory {
            fun fromEntities(entities: List<NormalDriveCarDataEntity>): EmptyCar {
                return EmptyCar(entities.map { DriveCarData.fromCarEntity(it) })
            }

            fun fromRawEntities(entities: List<ReserveDriveCarDataEntity>): EmptyCar {
                return EmptyCar(entities.map { DriveCarData.fromDriveCarRecordEntity(it) })
            }
        }

    }

    companion object DriveStateFactory {
        fun fromEntity(entity: NormalDriveData): DriveCarState {
            // The state flag, not the list size, picks the subclass; for example, EMPTY_CAR with
            // two entities gives an EmptyCar holding two DriveCarData.
            return when(entity.driveDataStateEntity.driveDataState) {
                DriveDataState.CAR_INFO -> CarInfo.fromEntities(entity.driveCarDataList ?: error("Required value was null."))
                DriveDataState.EMPTY_CAR -> EmptyCar.fromEntities(entity.driveCarDataList ?: error("Required value was null."))
            }
        }

        /**
         * This works the same way as fromEntity, but for reserve records, whose entities convert
         * through fromDriveCarRecordEntity.
         */
        fun fromDtoEntity(entity: ReserveDriveWithCars): DriveCarState {
            return when(entity.driveDataState.driveDataState) {
                DriveDataState.CAR_INFO -> CarInfo.fromRawEntities(entity.driveCars ?: error("Required value was null."))
                DriveDataState.EMPTY_CAR -> EmptyCar.fromRawEntities(entity.driveCars ?: error("Required value was null."))
            }
        }
    }
}
