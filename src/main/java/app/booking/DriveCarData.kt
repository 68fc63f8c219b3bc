/*
 * Builds one car display model from three sources. Two stored car entities are copied field by
 * field. An empty-car API response needs conversion first. Each factory returns a new
 * DriveCarData. The response path fixes the status and fills in defaults for a missing type code,
 * bearing and arrival time.
 */
package app.booking

import app.entity.NormalDriveCarDataEntity
import app.entity.ReserveDriveCarDataEntity
import org.threeten.bp.DateTimeUtils
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import jp.soldario.userapp.data.api.base_system.response.EmptyCarResponse
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.car.ColoredCarType

data class DriveCarData(
    val carId: CompanyRadio,
    val carStatus: CarStatus,
    val carTypeCode: CarTypeCode,
    val coloredCarType: ColoredCarType,
    val latLng: LatLng?,
    val bearing: Float,
    val predictedArrivalDate: Date? = null,
) {
    companion object DriveCarDataFactory {
        fun fromCarEntity(entity: NormalDriveCarDataEntity): DriveCarData {
            return DriveCarData(
                carId = entity.carId,
                carStatus = entity.carStatus,
                carTypeCode = entity.carTypeCode,
                coloredCarType = entity.coloredCarType,
                latLng = entity.latLng,
                bearing = entity.bearing,
                predictedArrivalDate = entity.predictedArrivalDate,
            )
        }

        fun fromDriveCarRecordEntity(entity: ReserveDriveCarDataEntity): DriveCarData {
            return DriveCarData(
                carId = entity.carId,
                carStatus = entity.carStatus,
                carTypeCode = entity.carTypeCode,
                coloredCarType = entity.coloredCarType,
                latLng = entity.latLng,
                bearing = entity.bearing,
                predictedArrivalDate = entity.predictedArrivalDate,
            )
        }

        fun fromEmptyCarResponse(response: EmptyCarResponse): DriveCarData {
            // A missing type code falls back to CarTypeCode.getEmpty(), so both the colour lookup
            // and the carTypeCode field below get a non-null value.
            val carTypeCode = response.carTypeCode ?: CarTypeCode.getEmpty()
            val carId = CompanyRadio(
                response.companyCode,
                response.radioNo,
            )
            // Combines the type code's string form with the response's RGB value.
            val coloredCarType = ColoredCarType.of(
                carTypeCode.toString(),
                response.carColorRgb,
            )
            // Cars built from this response always start as DELIVERY_UNDETERMINED. A missing
            // direction becomes bearing 0f: a null directionDegree yields 0f, while 90 yields 90f.
            return DriveCarData(
                carId = carId,
                carStatus = CarStatus.DELIVERY_UNDETERMINED,
                carTypeCode = carTypeCode,
                coloredCarType = coloredCarType,
                latLng = response.carPoint.coordinate,
                bearing = response.directionDegree?.toFloat() ?: 0f,
                predictedArrivalDate = response.predictedArrivalDate?.zonedDateTime?.toInstant()?.let {
                    // The zoned date-time is turned into an Instant and then into java.util.Date
                    // through ThreeTen's DateTimeUtils. Any null along the chain leaves
                    // predictedArrivalDate null.
                    DateTimeUtils.toDate(it)
                },
            )
        }
    }
}
