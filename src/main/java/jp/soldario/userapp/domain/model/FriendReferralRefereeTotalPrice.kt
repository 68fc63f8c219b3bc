/*
 * Wraps an Int amount for the referee side of a referral. Equality and hashing depend only on the
 * amount, toString gives the bare number, and the parcel holds a single int. toCurrency hands the
 * same amount to Currency.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

class FriendReferralRefereeTotalPrice(

    val amount: Int

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is FriendReferralRefereeTotalPrice) {
            return false
        }

        if (this.amount != other.amount) {
            return false
        }

        return true
    }

    /**
     * Int.hashCode returns the value itself, so an amount of 500 hashes to 500.
     */
    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String {
        return amount.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.amount)
    }

    /**
     * Passes the amount unchanged; any formatting or validation is left to Currency.
     */
    fun toCurrency(): Currency {
        return Currency(this.amount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FriendReferralRefereeTotalPrice> = FriendReferralRefereeTotalPriceCreator()

    }

    class FriendReferralRefereeTotalPriceCreator : Parcelable.Creator<FriendReferralRefereeTotalPrice> {

        override fun createFromParcel(parcel: Parcel): FriendReferralRefereeTotalPrice {
            return FriendReferralRefereeTotalPrice(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FriendReferralRefereeTotalPrice?> {
            return arrayOfNulls(size)
        }

    }

}
