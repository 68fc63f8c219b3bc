/*
 * Parcelable monthly point total, written as the Serializable YearMonth followed by the int total
 * and read back in that same order.
 */
package jp.soldario.userapp.domain.model.branemex

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.YearMonth

data class PointHistory(val yearMonth: YearMonth, val totalPoint: Int) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PointHistory> {
        override fun createFromParcel(parcel: Parcel): PointHistory {
            return PointHistory(
                parcel.readSerializable() as YearMonth,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PointHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Serialization stores the whole YearMonth, such as a year and month pair, as one
        // Serializable value.
        parcel.writeSerializable(yearMonth)
        parcel.writeInt(totalPoint)
    }
}
