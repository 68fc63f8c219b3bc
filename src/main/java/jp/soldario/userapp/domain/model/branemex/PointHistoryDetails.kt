/*
 * Parcelable container for an overall point total and its PointHistoryDetail records. The list is
 * written as a count prefix followed by each record inline, and each record nests its own counted
 * list, so reads must mirror writes exactly.
 */
package jp.soldario.userapp.domain.model.branemex

import android.os.Parcel
import android.os.Parcelable

data class PointHistoryDetails(val totalPoint: Int, val details: List<PointHistoryDetail>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PointHistoryDetails> {
        override fun createFromParcel(parcel: Parcel): PointHistoryDetails {
            val totalPoint = parcel.readInt()
            // For example, two records are read as the int 2, then two full PointHistoryDetail
            // layouts.
            val size = parcel.readInt()
            val details = List(size) {
                PointHistoryDetail.CREATOR.createFromParcel(parcel)
            }
            return PointHistoryDetails(totalPoint, details)
        }

        override fun newArray(size: Int): Array<PointHistoryDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalPoint)
        parcel.writeInt(details.size)
        details.forEach { it.writeToParcel(parcel, flags) }
    }
}
