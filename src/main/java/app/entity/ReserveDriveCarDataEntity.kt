/*
 * Keeps the latest known state of each vehicle in reserve_drive_car_data, one row per car
 * identity, built from DriveCarData by the companion factory. The primary key is a string built
 * from the car id, not the indexed id column, which the factory leaves at 0.
 */
package app.entity

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import app.booking.CompanyRadio
import app.booking.DriveCarData
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.car.ColoredCarType

@Entity(
    tableName = "reserve_drive_car_data",
    primaryKeys = ["reserve_drive_car_data_key"]
)
@Stable
data class ReserveDriveCarDataEntity(
    @ColumnInfo(name = "reserve_drive_car_data_key") val reserveDriveCarDataKey: String,
    @ColumnInfo(name = "drive_car_data_ready_id", index = true) val id: Int = 0,
    @ColumnInfo(name = "car_id") val carId: CompanyRadio,
    @ColumnInfo(name = "car_status") val carStatus: CarStatus,
    @ColumnInfo(name = "car_type_code") val carTypeCode: CarTypeCode,
    @ColumnInfo(name = "colored_car_type") val coloredCarType: ColoredCarType,
    @ColumnInfo(name = "lat_lng") val latLng: LatLng?,
    @ColumnInfo(name = "bearing") val bearing: Float,
    @ColumnInfo(name = "predicted_arrival_date") val predictedArrivalDate: Date?,
) {
    companion object Factory {
        /**
         * The two parts are joined with no separator; for example, company code 12 and radio
         * number 3 give "123", so saving a car that is already stored targets the same key.
         */
        fun toEntity(driveCarData: DriveCarData): ReserveDriveCarDataEntity {
            // Key is the company code followed by the radio number
            val reserveDriveCarDataKey = "${driveCarData.carId.companyCode}${driveCarData.carId.radioNo}"
            // latLng and predictedArrivalDate are copied unchanged and may be null, while bearing
            // is always present.
            return ReserveDriveCarDataEntity(
                reserveDriveCarDataKey = reserveDriveCarDataKey,
                carId = driveCarData.carId,
                carStatus = driveCarData.carStatus,
                carTypeCode = driveCarData.carTypeCode,
                coloredCarType = driveCarData.coloredCarType,
                latLng = driveCarData.latLng,
                bearing = driveCarData.bearing,
                predictedArrivalDate = driveCarData.predictedArrivalDate
            )
        }
    }
}
