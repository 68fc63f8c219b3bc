/*
 * Wraps the encrypted reserve-fee string so it can travel in a Parcel. Unlike the payment value it
 * offers no decryption, and toString returns the raw string as is.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The reserve fee of a slot as the back end sends it, encrypted.
 */
data class EncryptedReserveFeeId(
    val rawValue: String,
) : Parcelable {

    override fun toString(): String = rawValue

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EncryptedReserveFeeId> {
        /**
         * Reads back the single string that writeToParcel wrote; a null string there throws.
         */
        override fun createFromParcel(source: Parcel): EncryptedReserveFeeId = EncryptedReserveFeeId(source.readString()!!)

        override fun newArray(size: Int): Array<EncryptedReserveFeeId?> = arrayOfNulls(size)
    }
}
