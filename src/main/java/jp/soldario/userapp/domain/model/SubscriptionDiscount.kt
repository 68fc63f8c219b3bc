/*
 * Holds a subscription discount as a fee amount plus its kind, and lets it be passed through an
 * Android Parcel. writeToParcel puts the Currency first and the enum name second. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together. Equality and hashing both use both fields.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class SubscriptionDiscount(val discountFee: Currency, val type: SubscriptionDiscountType) : Parcelable {
    /**
     * The type is rebuilt with valueOf, so a name that is not a SubscriptionDiscountType constant
     * throws IllegalArgumentException. A null string throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<Currency>().createFromParcel(parcel), type = SubscriptionDiscountType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        discountFee.writeToParcel(dest, flags)
        dest.writeString((type.name))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SubscriptionDiscount) {
            return false
        }

        if (discountFee != other.discountFee) {
            return false
        }

        if (type != other.type) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = discountFee.hashCode()
        // The field hashes combine as 31 * fee hash + type hash, which covers the same two fields
        // that equals compares.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    class SubscriptionDiscountCreator : Parcelable.Creator<SubscriptionDiscount> {
        override fun createFromParcel(parcel: Parcel): SubscriptionDiscount {
            return SubscriptionDiscount(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionDiscount?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDiscount> = SubscriptionDiscountCreator()
    }

    override fun toString(): String {
        return "SubscriptionDiscount(discountFee=$discountFee, type=$type)"
    }


}
