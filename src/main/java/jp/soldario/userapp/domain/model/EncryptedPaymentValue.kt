package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The payment method of a reservation or subscription as the back end sends it, encrypted.
 */
data class EncryptedPaymentValue(
    val rawValue: String,
) : Parcelable {

    override fun toString(): String = rawValue

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EncryptedPaymentValue> {
        override fun createFromParcel(source: Parcel): EncryptedPaymentValue = EncryptedPaymentValue(source.readString()!!)

        override fun newArray(size: Int): Array<EncryptedPaymentValue?> = arrayOfNulls(size)
    }
}
