/*
 * Wraps an Int amount for the referrer side of a referral. Equality and hashing depend only on the
 * amount, toString gives the bare number, and the parcel carries just one int.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

class FriendReferralReferrerTotalPrice(

    val amount: Int

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is FriendReferralReferrerTotalPrice) {
            return false
        }

        if (this.amount != other.amount) {
            return false
        }

        return true
    }

    /**
     * Int.hashCode returns the value itself, so an amount of 1000 hashes to 1000.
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

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FriendReferralReferrerTotalPrice> = FriendReferralReferrerTotalPriceCreator()

    }

    class FriendReferralReferrerTotalPriceCreator : Parcelable.Creator<FriendReferralReferrerTotalPrice> {

        /**
         * Reads the single int that writeToParcel wrote; a negative or zero amount is accepted as
         * is.
         */
        override fun createFromParcel(parcel: Parcel): FriendReferralReferrerTotalPrice {
            return FriendReferralReferrerTotalPrice(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FriendReferralReferrerTotalPrice?> {
            return arrayOfNulls(size)
        }

    }

}
