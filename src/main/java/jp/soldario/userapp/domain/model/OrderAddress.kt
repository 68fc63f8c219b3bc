/*
 * Pairs departure and destination address strings and moves them through Android Parcels.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OrderAddress(
    val departureAddress: String,
    val destinationAddress: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(departureAddress)
        dest.writeString(destinationAddress)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderAddress> {
        /**
         * Reads in the same order that writeToParcel writes, departure first; swapping either side
         * would swap the two addresses.
         */
        override fun createFromParcel(source: Parcel): OrderAddress = OrderAddress(
            departureAddress = source.readString()!!,
            destinationAddress = source.readString()!!,
        )

        override fun newArray(size: Int): Array<OrderAddress?> = arrayOfNulls(size)
    }
}
