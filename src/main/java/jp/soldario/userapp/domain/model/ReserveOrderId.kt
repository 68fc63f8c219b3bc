/*
 * Wraps a reservation order ID as a Long, prints as just the number, and parcels as a single long
 * written by writeToParcel and read back by CREATOR.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ReserveOrderId(
    val rawValue: Long
) : Parcelable {
    override fun toString(): String = rawValue.toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(rawValue)
    }

    companion object CREATOR : Parcelable.Creator<ReserveOrderId> {
        override fun createFromParcel(parcel: Parcel): ReserveOrderId {
            return ReserveOrderId(parcel.readLong())
        }

        override fun newArray(size: Int): Array<ReserveOrderId?> {
            return arrayOfNulls(size)
        }
    }
}
