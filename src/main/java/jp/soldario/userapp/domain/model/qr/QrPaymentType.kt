/*
 * Describes one QR payment method: its settlement type, localized name and icon URL. It parcels
 * these three fields for passing between Android components.
 */
package jp.soldario.userapp.domain.model.qr

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.domain.model.MultilingualString

data class QrPaymentType (
        val settlementType: String,
        val paymentName: MultilingualString,
        val iconUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here must match the reads in createFromParcel: string, multilingual name, string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(settlementType)
        paymentName.writeToParcel(this, flags)
        writeString(iconUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QrPaymentType> = object : Parcelable.Creator<QrPaymentType> {
            override fun createFromParcel(parcel: Parcel): QrPaymentType = with(parcel) {
                // A null in either string position fails the !! check.
                QrPaymentType(
                        readString()!!,
                        MultilingualString.CREATOR.createFromParcel(parcel),
                        readString()!!
                )
            }

            override fun newArray(size: Int): Array<QrPaymentType?> = arrayOfNulls(size)
        }
    }
}
