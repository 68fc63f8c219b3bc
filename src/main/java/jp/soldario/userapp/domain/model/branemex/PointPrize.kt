/*
 * Carries one prize that can be bought with points and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order and CREATOR reads them back in
 * that same order, so the two must change together. The nested Type enum and the two
 * MultilingualString fields write and read their own parts in the middle of that stream.
 */
package jp.soldario.userapp.domain.model.branemex

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.domain.model.MultilingualString

data class PointPrize(
        val id: Int,
        val type: Type,
        val point: Int,
        val name: MultilingualString,
        val label: MultilingualString,
        val imageUrl: String,
        val detailUrl: String,
        val prizedUrl: String,
        val isExchangeable: Boolean
) : Parcelable {
    /**
     * Parcels itself by its constant name, so on reading, a name that matches no constant makes
     * valueOf throw.
     */
    enum class Type : Parcelable {
        Coupon;

        companion object {

            @JvmField val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {
                override fun createFromParcel(parcel: Parcel): Type = Type.valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        type.writeToParcel(this, flags)
        writeInt(point)
        name.writeToParcel(this, flags)
        label.writeToParcel(this, flags)
        writeString(imageUrl)
        writeString(detailUrl)
        writeString(prizedUrl)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        writeInt((if (isExchangeable) 1 else 0))
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PointPrize> = object : Parcelable.Creator<PointPrize> {
            override fun createFromParcel(parcel: Parcel): PointPrize = with(parcel) {
                // Arguments follow the write order exactly, and a null string at any of the three
                // URL positions fails the !! check.
                PointPrize(
                        readInt(),
                        PointPrize.Type.CREATOR.createFromParcel(parcel),
                        readInt(),
                        MultilingualString.CREATOR.createFromParcel(parcel),
                        MultilingualString.CREATOR.createFromParcel(parcel),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PointPrize?> = arrayOfNulls(size)
        }
    }
}
