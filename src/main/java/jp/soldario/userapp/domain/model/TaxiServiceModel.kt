/*
 * Pairs a TaxiServiceId with an enabled flag and builds it from an API response or a database
 * entity. Either factory returns null when TaxiServiceId.fromRawValue yields null for the raw id.
 * As a Parcelable it writes the enum constant's name and then the flag as 1 or 0, and CREATOR
 * reads them back in that same order.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.data.api.base_system.response.TaxiServiceResponse
import jp.soldario.userapp.data.db.entity.TaxiServiceEntity

data class TaxiServiceModel(
    val id: TaxiServiceId,
    val isEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id.name)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxiServiceModel> = object : Parcelable.Creator<TaxiServiceModel> {
            override fun createFromParcel(source: Parcel): TaxiServiceModel {
                // valueOf throws if the stored name matches no current constant, and the !! throws
                // on a null string.
                return TaxiServiceModel(TaxiServiceId.valueOf(source.readString()!!), source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<TaxiServiceModel?> {
                return arrayOfNulls(size)
            }
        }

        fun fromResponse(response: TaxiServiceResponse): TaxiServiceModel? {
            val id = TaxiServiceId.fromRawValue(response.serviceId) ?: return null
            return TaxiServiceModel(id, response.isEnable)
        }

        fun fromEntity(entity: TaxiServiceEntity): TaxiServiceModel? {
            val id = TaxiServiceId.fromRawValue(entity.serviceId) ?: return null
            return TaxiServiceModel(id, entity.isEnabled)
        }
    }
}
