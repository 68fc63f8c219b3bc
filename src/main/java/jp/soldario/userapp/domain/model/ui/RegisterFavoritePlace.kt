/*
 * Carries an address and its coordinates and writes them to a Parcel as one string and then two
 * doubles, which the creator reads back in that order.
 */
package jp.soldario.userapp.domain.model.ui

import android.os.Parcel
import android.os.Parcelable

class RegisterFavoritePlace(
    val address : String,
    val latitude : Double,
    val longitude : Double
) : Parcelable {
    object RegisterFavoritePlaceCreator : Parcelable.Creator<RegisterFavoritePlace> {
        /**
         * readString()!! throws if the slot holds null; writeToParcel writes only the non-null
         * address.
         */
        override fun createFromParcel(parcel: Parcel)
                = RegisterFavoritePlace(
            address = parcel.readString()!!,
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble()
        )

        override fun newArray(size: Int) : Array<RegisterFavoritePlace?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }
    /**
     * Doubles are compared with compareTo, not ==, so NaN equals NaN and 0.0 differs from -0.0;
     * Double.hashCode agrees with that, so equal places hash alike.
     */
    override fun equals(other: Any?) = when (other) {
        !is RegisterFavoritePlace -> false
        else -> address == other.address &&
                latitude.compareTo(other.latitude) == 0 &&
                longitude.compareTo(other.longitude) == 0
    }
    override fun hashCode() = (address.hashCode() * 31 +
            latitude.hashCode()) * 31 +
            longitude.hashCode()
    override fun toString() = "RegisterFavoritePlace(address=$address, latitude=$latitude, longitude=$longitude)"

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<RegisterFavoritePlace> = RegisterFavoritePlaceCreator
    }
}
