/*
 * Carries the company codes and car type codes of a search condition, built either from an API
 * response or from a stored database entity through the companion factories, and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR form a pair: each list is written
 * as its size followed by its items, and createFromParcel must read them back in that same order.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.data.api.base_system.response.SearchConditionResponse
import jp.soldario.userapp.data.db.entity.SearchConditionEntity
import jp.soldario.userapp.domain.model.car.CarTypeCode

data class SearchConditionModel(
        val companyCodes: List<CompanyCode>,
        val carTypes: List<CarTypeCode>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchConditionModel> {
            override fun createFromParcel(parcel: Parcel): SearchConditionModel {
                // MutableList calls the item creator once per counted element, in order, so a
                // written size of 0 reads back as an empty list.
                return SearchConditionModel(
                        MutableList(parcel.readInt()) { CompanyCode.CREATOR.createFromParcel(parcel) },
                        MutableList(parcel.readInt()) { CarTypeCode.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<SearchConditionModel?> {
                return arrayOfNulls(size)
            }
        }

        fun fromResponse(response: SearchConditionResponse): SearchConditionModel {
            // A null list in the response becomes an empty list, so the model holds no null lists
            // from this path.
            return SearchConditionModel(
                    companyCodes = response.companyCodes ?: emptyList(),
                    carTypes = response.carTypeCodes ?: emptyList()
            )
        }

        fun fromEntity(entity: SearchConditionEntity) =
                SearchConditionModel(
                        companyCodes = entity.companyCodes,
                        carTypes = entity.carTypeCodes
                )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyCodes.size)
        for (code in companyCodes) {
            code.writeToParcel(parcel, flags)
        }
        parcel.writeInt(carTypes.size)
        for (code in carTypes) {
            code.writeToParcel(parcel, flags)
        }
    }
}
