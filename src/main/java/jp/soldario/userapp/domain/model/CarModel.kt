/*
 * Holds one taxi car's company, plate, trip and cancel-fee details as an immutable value and
 * passes it between Android components as a Parcelable. Values come in through the Factory
 * companion: fromResponse fills defaults for missing API fields, and fromEntity copies a stored
 * database row. writeToParcel and ParcelCreator.createFromParcel must stay in lockstep, because
 * each field is written and read in the same order. Nullable values there carry a leading 0/1
 * presence int, and enums travel as their name strings. Computed getters derive display text for
 * the plate, the company label and the ride length.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.binding.adapter.isJapaneseLocale
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.data.api.base_system.response.CarResponse
import jp.soldario.userapp.data.db.entity.CarEntity
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import org.threeten.bp.ZonedDateTime

/**
 * The constructor is called positionally in fromResponse, fromEntity and createFromParcel, so
 * adding or reordering a property means updating all three calls and both parcel methods.
 */
data class CarModel(
        val index: Int,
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
        val taxiServices: List<TaxiServiceModel>,
        val collectedCancelFee: CollectedCancelFee?,
        val cancelFeePaymentMethod: CancelFeePaymentMethod?,
        val cancelFee: Int?,
        val collectedCancelFeeErrorCode: BaseSystemErrorCode?,
        val isCancelFeeCollect: Boolean?,
        val isCancelFeeCollectDate: ZonedDateTime?,
        val carFareType: FareType
) : Parcelable {

    /**
     * True only when both actual dates are set, which is also the only case in which rideMinutes
     * returns a number rather than "".
     */
    val hasActualTimes: Boolean
        get() = actualDepartureDate != null && actualDestinationDate != null

    val displayPlateNo: String
        get() {
            val plateNo = plateNoBottom.let {
                // A value of zero or one character has nothing to split and is returned unchanged.
                if (it.length < 2) return@let it
                // A value that already has one character, a whitespace character and at least one
                // more character is kept; otherwise a space is put after the first character, so
                // "X1234" becomes "X 1234" while "X 1234" stays as is.
                return@let if (it.matches(Regex("^(.)\\s(.+)$"))) it else "${it[0]} ${it.substring(1)}"
            }
            return plateNo
        }

    /**
     * 子会社名と営業所名を空白で区切って連結する
     */
    val companyDisplayName: String
        get() {
            val builder = StringBuilder()
            // With both names empty the result is "", so callers can test for emptiness instead of
            // getting a lone space.
            if (subCompanyName.isEmpty() && salesOfficeName.isEmpty()) return ""
            builder.append(subCompanyName)
            // The separator is added only when both parts are present, so ("A", "") gives "A" and
            // ("A", "B") gives "A B".
            if (subCompanyName.isNotEmpty() && salesOfficeName.isNotEmpty()) {
                builder.append(" ")
            }
            builder.append(salesOfficeName)
            return builder.toString()
        }

    /**
     * 実際の乗車時間を分で返す；日本語ロケール以外では末尾に空白を付ける
     */
    val rideMinutes: String
        get() {
            // A missing departure or destination yields "" rather than a number.
            val departure = actualDepartureDate ?: return ""
            val destination = actualDestinationDate ?: return ""
            // The gap is taken in epoch milliseconds, so both times are compared as instants
            // whatever their zones.
            val ride = destination.toInstant().toEpochMilli() - departure.toInstant().toEpochMilli()
            // Integer division truncates toward zero: 150,000 ms gives 150 / 60 = 2 minutes, and a
            // destination 90 seconds before departure gives -1. The locale is read from the
            // application context on every access.
            return "${ride / 1000 / 60}" + if (TaxiApplication.applicationContext
                            .isJapaneseLocale) "" else " "
        }
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        // CompanyCode writes its own fields, and the reader rebuilds it through
        // CompanyCode.CREATOR at the same position.
        companyCode.writeToParcel(out, flags)
        out.writeString(companyName)
        out.writeString(subCompanyName)
        out.writeString(salesOfficeName)
        out.writeString(salesOfficeAddress)
        out.writeString(callCenterTel)
        out.writeString(salesOfficeTel)
        out.writeString(taxiLightMarkUrl)
        out.writeString(ownerDrivenTaxi)
        out.writeString(doorNo)
        // Presence flag pattern: 0 marks null with nothing after it, while 1 is followed by the
        // value. The reader tests the same flag before reading further.
        if (radioNo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            radioNo.writeToParcel(out, flags)
        }
        // carStatus is non-null, so it is written by name without a flag, and the reader rebuilds
        // it with valueOf, which throws for a name the enum does not have.
        out.writeString(carStatus.name)
        if (cancelReasonCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cancelReasonCode.name)
        }
        out.writeString(plateNoUpper)
        out.writeString(plateNoBottom)
        if (carTypeCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            carTypeCode.writeToParcel(out, flags)
        }
        out.writeString(carColorRgb)
        out.writeString(driverCode)
        // writeSerializable records null by itself, so the three dates and isCancelFeeCollectDate
        // need no presence flag.
        out.writeSerializable(pickupDate)
        out.writeSerializable(actualDepartureDate)
        out.writeSerializable(actualDestinationDate)
        // writeParcelable also encodes null itself, so the LatLng points have no separate flag.
        out.writeParcelable(actualDeparturePoint, flags)
        out.writeParcelable(actualDestinationPoint, flags)
        if (actualPaymentMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(actualPaymentMethod.name)
        }
        out.writeString(actualSettlementType)
        if (predeterminedChange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean is stored as int 1 or 0 after its presence flag, so a null, true or false
            // value takes one or two ints.
            out.writeInt(if (predeterminedChange) 1 else 0)
        }
        // The count goes first so the reader knows how many TaxiServiceModel entries follow and
        // can size its list.
        out.writeInt(taxiServices.size)
        taxiServices.forEach { it.writeToParcel(out, flags) }
        if (collectedCancelFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(collectedCancelFee.name)
        }
        if (cancelFeePaymentMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cancelFeePaymentMethod.name)
        }
        if (cancelFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cancelFee)
        }
        if (collectedCancelFeeErrorCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(collectedCancelFeeErrorCode.name)
        }
        if (isCancelFeeCollect == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCancelFeeCollect) 1 else 0)
        }
        out.writeSerializable(isCancelFeeCollectDate)
        // FareType is written last and, being non-null, without a flag, so it must remain the
        // final read in createFromParcel.
        carFareType.writeToParcel(out, flags)
    }

    companion object Factory {
        @JvmField
        val CREATOR: Parcelable.Creator<CarModel> = ParcelCreator()

        /**
         * Missing strings become "", a missing company code becomes CompanyCode(""), and a missing
         * fare type becomes FareType.Normal. Optional fields stay null.
         */
        fun fromResponse(response: CarResponse): CarModel {
            val index = response.carIndex
            val companyCode = response.companyCode ?: CompanyCode("")
            val companyName = response.companyName ?: ""
            val subCompanyName = response.subCompanyName ?: ""
            val salesOfficeName = response.salesOfficeName ?: ""
            val salesOfficeAddress = response.salesOfficeAddress ?: ""
            val callCenterTel = response.callCenterTel ?: ""
            val salesOfficeTel = response.salesOfficeTel ?: ""
            val taxiLightMarkUrl = response.taxiLightMarkUrl
            val ownerDrivenTaxi = response.ownerDrivenTaxi
            val doorNo = response.doorNo
            val radioNo = response.radioNo
            val carStatus = response.carStatus
            val cancelReasonCode = response.cancelReasonCode
            val plateNoUpper = response.plateNoUpper ?: ""
            val plateNoBottom = response.plateNoBottom ?: ""
            val carTypeCode = response.carTypeCode
            val carColorRgb = response.carColorRgb ?: ""
            val driverCode = response.driverCode ?: ""
            // The wrapped response dates and points are unwrapped only when present, so a null
            // wrapper gives a null model value.
            val pickupDate = response.pickupDate?.zonedDateTime
            val actualDepartureDate = response.actualDepartureDate?.zonedDateTime
            val actualDestinationDate = response.actualDestinationDate?.zonedDateTime
            val actualDeparturePoint = response.actualDeparturePoint?.coordinate
            val actualDestinationPoint = response.actualDestinationPoint?.coordinate
            val actualPaymentMethod = response.actualPaymentMethod
            val actualSettlementType = response.actualSettlementType
            val predeterminedChange = response.predeterminedChange
            // A null service list becomes an empty list, and any entry for which
            // TaxiServiceModel.fromResponse returns null is dropped.
            val taxiServices = response.taxiServices?.mapNotNull { TaxiServiceModel.fromResponse(it) } ?: emptyList()
            val collectedCancelFee = response.collectedCancelFee
            val cancelFeePaymentMethod = response.cancelFeePaymentMethod
            val cancelFee = response.cancelFee
            val collectedCancelFeeErrorCode = response.collectedCancelFeeErrorCode
            val isCancelFeeCollect = response.isCancelFeeCollect
            val isCancelFeeCollectDate = response.isCancelFeeCollectDate?.zonedDateTime
            val carFareType = response.carFareType ?: FareType.Normal
            return CarModel(index, companyCode, companyName, subCompanyName,
                    salesOfficeName, salesOfficeAddress, callCenterTel, salesOfficeTel,
                    taxiLightMarkUrl, ownerDrivenTaxi, doorNo, radioNo, carStatus, cancelReasonCode,
                    plateNoUpper, plateNoBottom, carTypeCode, carColorRgb, driverCode, pickupDate,
                    actualDepartureDate, actualDestinationDate, actualDeparturePoint,
                    actualDestinationPoint, actualPaymentMethod, actualSettlementType,
                    predeterminedChange, taxiServices, collectedCancelFee, cancelFeePaymentMethod,
                    cancelFee, collectedCancelFeeErrorCode, isCancelFeeCollect, isCancelFeeCollectDate,
                    carFareType)
        }

        /**
         * The entity's fields are copied directly with no defaulting; only the service list is
         * converted, and null conversions are removed.
         */
        fun fromEntity(entity: CarEntity): CarModel {
            val index = entity.index
            val companyCode = entity.companyCode
            val companyName = entity.companyName
            val subCompanyName = entity.subCompanyName
            val salesOfficeName = entity.salesOfficeName
            val salesOfficeAddress = entity.salesOfficeAddress
            val callCenterTel = entity.callCenterTel
            val salesOfficeTel = entity.salesOfficeTel
            val taxiLightMarkUrl = entity.taxiLightMarkUrl
            val ownerDrivenTaxi = entity.ownerDrivenTaxi
            val doorNo = entity.doorNo
            val radioNo = entity.radioNo
            val carStatus = entity.carStatus
            val cancelReasonCode = entity.cancelReasonCode
            val plateNoUpper = entity.plateNoUpper
            val plateNoBottom = entity.plateNoBottom
            val carTypeCode = entity.carTypeCode
            val carColorRgb = entity.carColorRgb
            val driverCode = entity.driverCode
            val pickupDate = entity.pickupDate
            val actualDepartureDate = entity.actualDepartureDate
            val actualDestinationDate = entity.actualDestinationDate
            val actualDeparturePoint = entity.actualDeparturePoint
            val actualDestinationPoint = entity.actualDestinationPoint
            val actualPaymentMethod = entity.actualPaymentMethod
            val actualSettlementType = entity.actualSettlementType
            val predeterminedChange = entity.predeterminedChange
            val taxiServices = entity.taxiServices.mapNotNull { TaxiServiceModel.fromEntity(it) }
            val collectedCancelFee = entity.collectedCancelFee
            val cancelFeePaymentMethod = entity.cancelFeePaymentMethod
            val cancelFee = entity.cancelFee
            val collectedCancelFeeErrorCode = entity.collectedCancelFeeErrorCode
            val isCancelFeeCollect = entity.isCancelFeeCollect
            val isCancelFeeCollectDate = entity.isCancelFeeCollectDate
            // The fare type is read from the entity property named careFareType.
            val carFareType = entity.careFareType
            return CarModel(index, companyCode, companyName, subCompanyName,
                    salesOfficeName, salesOfficeAddress, callCenterTel, salesOfficeTel,
                    taxiLightMarkUrl, ownerDrivenTaxi, doorNo, radioNo, carStatus, cancelReasonCode,
                    plateNoUpper, plateNoBottom, carTypeCode, carColorRgb, driverCode, pickupDate,
                    actualDepartureDate, actualDestinationDate, actualDeparturePoint,
                    actualDestinationPoint, actualPaymentMethod, actualSettlementType,
                    predeterminedChange, taxiServices, collectedCancelFee, cancelFeePaymentMethod,
                    cancelFee, collectedCancelFeeErrorCode, isCancelFeeCollect, isCancelFeeCollectDate, carFareType)
        }
    }

    class ParcelCreator : Parcelable.Creator<CarModel> {
        override fun createFromParcel(parcel: Parcel): CarModel {
            // Reads the fields in the order written by writeToParcel()
            val index = parcel.readInt()
            // The reads below mirror writeToParcel one for one, so a missed or extra read shifts
            // every later field.
            val companyCode = CompanyCode.CREATOR.createFromParcel(parcel)
            // These strings were written from non-null properties, so `!!` holds for parcels
            // produced by writeToParcel.
            val companyName = parcel.readString()!!
            val subCompanyName = parcel.readString()!!
            val salesOfficeName = parcel.readString()!!
            val salesOfficeAddress = parcel.readString()!!
            val callCenterTel = parcel.readString()!!
            val salesOfficeTel = parcel.readString()!!
            val taxiLightMarkUrl = parcel.readString()
            val ownerDrivenTaxi = parcel.readString()
            val doorNo = parcel.readString()
            // The flag int is read first and, when it is 0, nothing else is consumed for this
            // field.
            val radioNo = if (parcel.readInt() == 0) null else RadioNo.CREATOR.createFromParcel(parcel)
            val carStatus = CarStatus.valueOf(parcel.readString()!!)
            val cancelReasonCode = if (parcel.readInt() == 0) null else CancelReasonCode.valueOf(parcel.readString()!!)
            val plateNoUpper = parcel.readString()!!
            val plateNoBottom = parcel.readString()!!
            val carTypeCode = if (parcel.readInt() == 0) null else CarTypeCode.CREATOR.createFromParcel(parcel)
            val carColorRgb = parcel.readString()!!
            val driverCode = parcel.readString()!!
            // readSerializable returns null where null was written, so the nullable cast accepts
            // both cases.
            val pickupDate = parcel.readSerializable() as ZonedDateTime?
            val actualDepartureDate = parcel.readSerializable() as ZonedDateTime?
            val actualDestinationDate = parcel.readSerializable() as ZonedDateTime?
            val actualDeparturePoint = parcel.readParcelable<LatLng>(CarModel::class.java.classLoader)
            // The CarModel class loader is passed so the LatLng class can be resolved while
            // unparceling.
            val actualDestinationPoint = parcel.readParcelable<LatLng>(CarModel::class.java.classLoader)
            val actualPaymentMethod = if (parcel.readInt() == 0) null else OrderPaymentType.valueOf(parcel.readString()!!)
            val actualSettlementType = parcel.readString()
            // Two ints: the presence flag, then 1 or 0 turned back into true or false.
            val predeterminedChange = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val size = parcel.readInt()
            // The list is created with the written count as its capacity, then filled with exactly
            // that many entries.
            val taxiServices = ArrayList<TaxiServiceModel>(size)
            repeat(size) {
                taxiServices.add(TaxiServiceModel.CREATOR.createFromParcel(parcel))
            }
            val collectedCancelFee = if (parcel.readInt() == 0) null else CollectedCancelFee.valueOf(parcel.readString()!!)
            val cancelFeePaymentMethod = if (parcel.readInt() == 0) null else CancelFeePaymentMethod.valueOf(parcel.readString()!!)
            // The fee is read only when its flag is 1; otherwise cancelFee is null and the next
            // int belongs to the following field.
            val cancelFee = if (parcel.readInt() == 0) null else parcel.readInt()
            val collectedCancelFeeErrorCode = if (parcel.readInt() == 0) null else BaseSystemErrorCode.valueOf(parcel.readString()!!)
            val isCancelFeeCollect = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isCancelFeeCollectDate = parcel.readSerializable() as ZonedDateTime?
            val carFareType = FareType.CREATOR.createFromParcel(parcel)
            // The arguments follow the constructor's declaration order, not the parcel order.
            return CarModel(index, companyCode, companyName, subCompanyName,
                    salesOfficeName, salesOfficeAddress, callCenterTel, salesOfficeTel,
                    taxiLightMarkUrl, ownerDrivenTaxi, doorNo, radioNo, carStatus, cancelReasonCode,
                    plateNoUpper, plateNoBottom, carTypeCode, carColorRgb, driverCode, pickupDate,
                    actualDepartureDate, actualDestinationDate, actualDeparturePoint,
                    actualDestinationPoint, actualPaymentMethod, actualSettlementType,
                    predeterminedChange, taxiServices, collectedCancelFee, cancelFeePaymentMethod,
                    cancelFee, collectedCancelFeeErrorCode, isCancelFeeCollect, isCancelFeeCollectDate,
                    carFareType)
        }

        /**
         * Returns an array of nulls of the requested length, as the Creator contract asks for.
         */
        override fun newArray(size: Int): Array<CarModel?> {
            return arrayOfNulls(size)
        }
    }
}
