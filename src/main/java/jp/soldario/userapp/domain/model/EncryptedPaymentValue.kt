package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.AesCipher
import jp.soldario.userapp.domain.model.business.BusinessPaymentId

/**
 * The payment method of a reservation or subscription as the back end sends it, encrypted.
 */
data class EncryptedPaymentValue(
    val rawValue: String,
) : Parcelable {

    override fun toString(): String = rawValue

    /**
     * The ids the value holds, decrypted with the client secret it was encrypted with (as the reserve
     * order request encrypts the payment card id); null when it does not decrypt.
     */
    fun toZenmeDexMemberId(secret: String): ZenmeDexMemberId? = decrypt(secret)?.let { ZenmeDexMemberId(it) }

    fun toCabMemberId(secret: String): CABMemberId? = decrypt(secret)?.let { CABMemberId(it) }

    fun toBusinessPaymentId(secret: String): BusinessPaymentId? = decrypt(secret)?.let { BusinessPaymentId(it) }

    private fun decrypt(secret: String): String? = AesCipher.INSTANCE.decrypt(rawValue, secret).takeIf { it.isNotEmpty() }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EncryptedPaymentValue> {
        override fun createFromParcel(source: Parcel): EncryptedPaymentValue = EncryptedPaymentValue(source.readString()!!)

        override fun newArray(size: Int): Array<EncryptedPaymentValue?> = arrayOfNulls(size)
    }
}
