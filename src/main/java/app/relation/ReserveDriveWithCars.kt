package app.relation

import androidx.room.Embedded
import androidx.room.Relation
import app.entity.ReserveDriveCarDataEntity
import app.entity.ReserveDriveDataStateEntity

/**
 * The reserve drive-data state row with the car rows that share its related_id.
 */
data class ReserveDriveWithCars(
    @Embedded val driveDataState: ReserveDriveDataStateEntity,
    @Relation(parentColumn = "related_id", entityColumn = "related_id")
    val driveCars: List<ReserveDriveCarDataEntity>?,
)
