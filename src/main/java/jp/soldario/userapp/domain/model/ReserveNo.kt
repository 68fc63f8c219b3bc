/*
 * Holds a reservation number as a string and makes it Parcelable by writing that one string and
 * reading it back in CREATOR.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ReserveNo(
    private val rawValue: String
) : Parcelable {

    override fun toString(): String = rawValue

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rawValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReserveNo> {
        override fun createFromParcel(parcel: Parcel): ReserveNo {
            // Throws through !! if the parcel holds a null string at this position.
            return ReserveNo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReserveNo?> {
            return arrayOfNulls(size)
        }
    }
}
