/*
 * Wraps a numeric id so it can be compared by value and passed in a Parcel as one long.
 */
package jp.soldario.userapp.domain.model.ui

import android.os.Parcel
import android.os.Parcelable

class FriendReferralId(
        val rawValue: Long
): Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendReferralId) return false

        return rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    /**
     * Prints the bare number, so string output matches the raw id.
     */
    override fun toString(): String = rawValue.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rawValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendReferralId> = object : Parcelable.Creator<FriendReferralId> {
            // Reads the single long written by writeToParcel; both sides must stay in step.
            override fun createFromParcel(parcel: Parcel): FriendReferralId = FriendReferralId(parcel.readLong())
            override fun newArray(size: Int): Array<FriendReferralId?> = arrayOfNulls(size)
        }
    }
}
