/*
 * Groups a referral's id, code, two price amounts, expiry date-time string and expiry status into
 * one Parcelable value. Every field except the status writes itself through its own writeToParcel.
 * createFromParcel rebuilds those fields through each type's CREATOR in the same sequence, and the
 * status travels as its enum name. isExpired turns the status into a yes or no answer.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.domain.model.ui.FriendReferralId

class FriendReferral(

    val id: FriendReferralId,
    val code: FriendReferralCode,
    val referrerTotalPrice: FriendReferralReferrerTotalPrice,
    val refereeTotalPrice: FriendReferralRefereeTotalPrice,
    val expireDateTimeString: ReserveDateTimeString,
    val expireStatus: FriendReferralExpireStatus

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The when is used as an expression with no else, so adding a constant to
     * FriendReferralExpireStatus stops compilation until it gets a branch here. UNKNOWN is treated
     * like EXPIRED.
     */
    fun isExpired(): Boolean {

        return when (this.expireStatus) {

            FriendReferralExpireStatus.NORMAL                     -> false
            FriendReferralExpireStatus.NEAR_EXPIRE                -> false

            FriendReferralExpireStatus.EXPIRED                    -> true
            FriendReferralExpireStatus.UNKNOWN                    -> true

        }

    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is FriendReferral) {
            return false
        }

        if (this.id != other.id) {
            return false
        }

        if (this.code != other.code) {
            return false
        }

        if (this.referrerTotalPrice != other.referrerTotalPrice) {
            return false
        }

        if (this.refereeTotalPrice != other.refereeTotalPrice) {
            return false
        }

        if (this.expireDateTimeString != other.expireDateTimeString) {
            return false
        }

        if (this.expireStatus != other.expireStatus) {
            return false
        }

        return true
    }

    /**
     * Combines all six fields with a multiplier of 31, in the same order equals checks them.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + code.hashCode()
        result = result * 31 + referrerTotalPrice.hashCode()
        result = result * 31 + refereeTotalPrice.hashCode()
        result = result * 31 + expireDateTimeString.hashCode()
        result = result * 31 + expireStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "FriendReferral(id=$id, code=$code, referrerTotalPrice=$referrerTotalPrice," +
                " refereeTotalPrice=$refereeTotalPrice, expireDateTimeString=$expireDateTimeString, expireStatus=$expireStatus)"
    }

    /**
     * The write order here must match the argument order in createFromParcel, because each nested
     * type reads its own fields straight from the shared parcel position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.id.writeToParcel(parcel, flags)
        this.code.writeToParcel(parcel, flags)
        this.referrerTotalPrice.writeToParcel(parcel, flags)
        this.refereeTotalPrice.writeToParcel(parcel, flags)
        this.expireDateTimeString.writeToParcel(parcel, flags)
        // This writes name and not toString. FriendReferralExpireStatus overrides toString to
        // return its rawValue, and valueOf on the reading side accepts only constant names.
        parcel.writeString(this.expireStatus.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FriendReferral> = FriendReferralCreator()

    }

    class FriendReferralCreator : Parcelable.Creator<FriendReferral> {

        override fun createFromParcel(parcel: Parcel): FriendReferral {
            // Kotlin evaluates arguments left to right, so these sequential reads line up with the
            // order in writeToParcel.
            return FriendReferral(
                FriendReferralId.CREATOR.createFromParcel(parcel),
                FriendReferralCode.CREATOR.createFromParcel(parcel),
                FriendReferralReferrerTotalPrice.CREATOR.createFromParcel(parcel),
                FriendReferralRefereeTotalPrice.CREATOR.createFromParcel(parcel),
                ReserveDateTimeString.CREATOR.createFromParcel(parcel),
                FriendReferralExpireStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<FriendReferral?> {
            return arrayOfNulls(size)
        }

    }

}
