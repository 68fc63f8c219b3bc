/*
 * Order kinds that can be passed through a Parcel by writing and reading the constant's name.
 */
package jp.soldario.userapp.state

import android.os.Parcel
import android.os.Parcelable

enum class OrderType : Parcelable {
    NORMAL, RESERVATION;
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<OrderType> {
        /**
         * The name read back must match a constant: valueOf throws IllegalArgumentException for an
         * unknown name, and a null string fails at the !!.
         */
        override fun createFromParcel(parcel: Parcel): OrderType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the name, which is what createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(name) }
}
