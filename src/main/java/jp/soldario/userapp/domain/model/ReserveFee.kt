/*
 * ReserveFee wraps a reservation fee as an Int amount that can be turned into a Currency. It
 * compares and hashes by amount and parcels as one int.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

class ReserveFee(private val amount: Int) : Parcelable {

    fun getAmount(): Int = amount

    /**
     * A new Currency is built from the same amount on every call.
     */
    fun toCurrency(): Currency = Currency(amount)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? ReserveFee)?.amount == amount
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String {
        // The output is the bare number with no currency sign; for example, an amount of 500 gives
        // "500".
        return amount.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReserveFee> = object : Parcelable.Creator<ReserveFee> {

            override fun createFromParcel(source: Parcel): ReserveFee = ReserveFee(
                source.readInt()
            )

            override fun newArray(size: Int): Array<ReserveFee?> = arrayOfNulls(size)
        }
    }
}
