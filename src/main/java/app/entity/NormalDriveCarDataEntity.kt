/*
 * Flattens a DriveCarData into an entity holding one car's identity, status, type, position,
 * bearing and predicted arrival. create copies each field across and derives a string key from the
 * car id.
 */
package app.entity

import app.booking.CompanyRadio
import app.booking.DriveCarData
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.car.ColoredCarType

data class NormalDriveCarDataEntity(
    val normalDriveCarDataKey: String,
    val id: Int = 0,
    val carId: CompanyRadio,
    val carStatus: CarStatus,
    val carTypeCode: CarTypeCode,
    val coloredCarType: ColoredCarType,
    val latLng: LatLng?,
    val bearing: Float,
    val predictedArrivalDate: Date?
) {

    companion object {
        fun create(driveCarData: DriveCarData) = NormalDriveCarDataEntity(
            // Key is the company code followed by the radio number of the car
            normalDriveCarDataKey = "${driveCarData.carId.companyCode}${driveCarData.carId.radioNo}",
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
