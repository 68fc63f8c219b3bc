/*
 * Parcelable point entry made of a source type, an amount and the user's plan. The two nested
 * enums each flatten to their constant name. PointDetail writes them inline through their own
 * writeToParcel rather than through writeParcelable, so no class name or null marker goes into the
 * parcel. The reader must consume exactly the same sequence: type name, int, plan name.
 */
package jp.soldario.userapp.domain.model.branemex

import android.os.Parcel
import android.os.Parcelable

data class PointDetail(
    val type: Type,
    val point: Int,
    val userPlan: UserPlan
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PointDetail> {
        /**
         * Calls the nested creators directly because writeToParcel wrote the enums inline; reading
         * with readParcelable here would expect a class name that was never written.
         */
        override fun createFromParcel(parcel: Parcel): PointDetail {
            return PointDetail(
                Type.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                UserPlan.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PointDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeInt(point)
        userPlan.writeToParcel(dest, flags)
    }

    /**
     * Stored in a parcel as its constant name, not its ordinal.
     */
    enum class Type : Parcelable {
        Realtime,
        Reserve,
        CruisingWallet,
        OnlinePayment,
        Destination;

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Type> {
                override fun createFromParcel(parcel: Parcel): Type {
                    // valueOf throws IllegalArgumentException when the string matches no constant,
                    // so the writer and the reader must share the same constant names.
                    return Type.valueOf(parcel.readString())
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }

    enum class UserPlan : Parcelable {
        Normal, Premium;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserPlan> = object : Parcelable.Creator<UserPlan> {
                override fun createFromParcel(parcel: Parcel): UserPlan {
                    // Same rule as Type: an unknown name throws IllegalArgumentException.
                    return UserPlan.valueOf(parcel.readString())
                }

                override fun newArray(size: Int): Array<UserPlan?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }
}
