/*
 * Holds one car's details as an immutable value and builds it from a CarResponse through the
 * companion fromResponse factory. The factory copies each response field into the matching
 * constructor parameter. Absent text fields become empty strings, an absent company code becomes a
 * CompanyCode built from an empty string, absent taxi services become an empty list and an absent
 * fare type becomes FareType.Normal. Wrapped dates and points are unwrapped to their zonedDateTime
 * and coordinate values, and the other nullable fields pass through unchanged.
 */
package jp.soldario.userapp.data.db.entity

import com.google.android.gms.maps.model.LatLng

import jp.soldario.userapp.data.api.base_system.response.CarResponse
import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.RadioNo
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType

import org.threeten.bp.ZonedDateTime

/**
 * The non-null String fields and taxiServices are the ones fromResponse gives defaults, so code
 * reading them needs no null checks. Nullable fields such as the actual departure and destination
 * dates and points stay null whenever the response has no value for them.
 */
data class CarEntity(

    val index:Int,

    val companyCode: CompanyCode,

    val companyName: String,

    val subCompanyName: String,

    val salesOfficeName: String,

    val salesOfficeAddress: String,

    val callCenterTel: String,

    val salesOfficeTel: String,

    val taxiLightMarkUrl: String?,

    val ownerDrivenTaxi: String?,

    val doorNo: String?,

    val radioNo: RadioNo?,

    val carStatus: CarStatus,

    val cancelReasonCode: CancelReasonCode?,

    val plateNoUpper: String,

    val plateNoBottom: String,

    val carTypeCode: CarTypeCode?,

    val carColorRgb: String,

    val driverCode: String,

    val pickupDate: ZonedDateTime?,

    val actualDepartureDate: ZonedDateTime?,

    val actualDestinationDate: ZonedDateTime?,

    val actualDeparturePoint: LatLng?,

    val actualDestinationPoint: LatLng?,

    val actualPaymentMethod: OrderPaymentType?,

    val actualSettlementType: String?,

    val predeterminedChange: Boolean?,

    val taxiServices: List<TaxiServiceEntity>,

    val collectedCancelFee: CollectedCancelFee?,

    val cancelFeePaymentMethod: CancelFeePaymentMethod?,

    val cancelFee: Int?,

    val collectedCancelFeeErrorCode: BaseSystemErrorCode?,

    val isCancelFeeCollect: Boolean?,

    val isCancelFeeCollectDate: ZonedDateTime?,

    val careFareType: FareType,

) {
    companion object{
        /**
         * Maps taxiServices with TaxiServiceEntity.create and keeps the response order, so a
         * response with two taxi services gives a two-element list. A null list gives emptyList
         * rather than null.
         */
        fun fromResponse(
            response: CarResponse
        ): CarEntity{
            // Named arguments tie each response field to its parameter. The response's carFareType
            // fills careFareType, and index comes from carIndex. Each date, isCancelFeeCollectDate
            // included, is unwrapped with a safe call, so a null wrapper gives a null
            // ZonedDateTime instead of throwing.
            return CarEntity(
                index = response.carIndex,
                companyCode = response.companyCode ?: CompanyCode(""),
                companyName = response.companyName ?: "",
                subCompanyName = response.subCompanyName ?: "",
                salesOfficeName = response.salesOfficeName ?: "",
                salesOfficeAddress = response.salesOfficeAddress ?: "",
                callCenterTel = response.callCenterTel ?: "",
                salesOfficeTel = response.salesOfficeTel ?: "",
                taxiLightMarkUrl = response.taxiLightMarkUrl,
                ownerDrivenTaxi = response.ownerDrivenTaxi,
                doorNo = response.doorNo,
                radioNo = response.radioNo,
                carStatus = response.carStatus,
                cancelReasonCode = response.cancelReasonCode,
                plateNoUpper = response.plateNoUpper ?: "",
                plateNoBottom = response.plateNoBottom ?: "",
                carTypeCode = response.carTypeCode,
                carColorRgb = response.carColorRgb ?: "",
                driverCode = response.driverCode ?: "",
                pickupDate = response.pickupDate?.zonedDateTime,
                actualDepartureDate = response.actualDepartureDate?.zonedDateTime,
                actualDestinationDate = response.actualDestinationDate?.zonedDateTime,
                actualDeparturePoint = response.actualDeparturePoint?.coordinate,
                actualDestinationPoint = response.actualDestinationPoint?.coordinate,
                actualPaymentMethod = response.actualPaymentMethod,
                actualSettlementType = response.actualSettlementType,
                predeterminedChange = response.predeterminedChange,
                taxiServices = response.taxiServices?.map { TaxiServiceEntity.create(
                    it
                ) } ?: emptyList(),
                collectedCancelFee = response.collectedCancelFee,
                cancelFeePaymentMethod = response.cancelFeePaymentMethod,
                cancelFee = response.cancelFee,
                collectedCancelFeeErrorCode = response.collectedCancelFeeErrorCode,
                isCancelFeeCollect = response.isCancelFeeCollect,
                isCancelFeeCollectDate = response.isCancelFeeCollectDate?.zonedDateTime,
                careFareType = response.carFareType ?: FareType.Normal,
            )
        }
    }
}
