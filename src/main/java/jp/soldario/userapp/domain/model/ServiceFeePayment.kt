/*
 * Holds one service fee payment (type, amount and status) as a Parcelable. writeToParcel writes
 * the type name, then the fee's own parcel data, then the status name, and createFromParcel reads
 * them back in that order.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ServiceFeePayment(
        val type: ServiceFeePaymentType,
        val fee: Currency,
        val status: ServiceFeePaymentStatus
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceFeePayment> {
            override fun createFromParcel(source: Parcel) =
                    with(source) {
                        // valueOf takes the enum constant name such as SYSTEM, not the type
                        // string, and throws on an unknown name; a null string throws at !!.
                        ServiceFeePayment(
                                type = ServiceFeePaymentType.valueOf(readString()!!),
                                fee = parcelableCreator<Currency>().createFromParcel(source),
                                status = ServiceFeePaymentStatus.valueOf(readString()!!)
                        )
                    }

            override fun newArray(size: Int) = arrayOfNulls<ServiceFeePayment>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type.name)
            fee.writeToParcel(dest, flags)
            writeString(status.name)
        }
    }

}
