/*
 * Wraps a referral code string and also acts as a CharSequence by handing length, get and
 * subSequence to rawValue, so it can be passed wherever text is accepted. Equality, hashing,
 * toString and parceling all use only the raw string.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

class FriendReferralCode(

    val rawValue: String

) : Parcelable, CharSequence {

    override val length: Int
        get() = this.rawValue.length

    override fun get(index: Int): Char = this.rawValue.get(index)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only another FriendReferralCode can be equal, so a plain String with the same characters
     * compares unequal even though both are CharSequences.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is FriendReferralCode) {
            return false
        }

        if (this.rawValue != other.rawValue) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    /**
     * The result is a slice of rawValue, not a FriendReferralCode; the indices follow
     * String.subSequence and throw when out of range.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return this.rawValue.subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return this.rawValue
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.rawValue)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FriendReferralCode> = FriendReferralCodeCreator()

    }

    class FriendReferralCodeCreator : Parcelable.Creator<FriendReferralCode> {

        override fun createFromParcel(parcel: Parcel): FriendReferralCode {
            return FriendReferralCode(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FriendReferralCode?> {
            return arrayOfNulls(size)
        }

    }

}
