/*
 * Place produced from a reverse geocoding result, exposing its address as display names and its
 * prefecture as the label. It parcels three fields in order: the address through DisplayNames, the
 * prefecture through TextUtils' CharSequence format, then the LatLng as a Parcelable. The creator
 * reads them back in that same order.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.android.gms.maps.model.LatLng

import jp.soldario.userapp.domain.model.DisplayNames

import places.HasCoordinate
import places.HasLabel

data class ReverseGeocodePlace(
    val address: DisplayNames,
    val prefecture: CharSequence,
    override val coordinate: LatLng
) : HasCoordinate, HasLabel, NamedPlace, DestinationPlace {

    /**
     * The label shows only the prefecture, not the full address.
     */
    override val label: CharSequence
        get() = prefecture

    override val displayNames: DisplayNames
        get() = address

    companion object CREATOR : Parcelable.Creator<ReverseGeocodePlace> {
        override fun createFromParcel(parcel: Parcel): ReverseGeocodePlace {
            // Argument order matches the write order in writeToParcel.
            return ReverseGeocodePlace(
                DisplayNames.CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readParcelable<LatLng>(ReverseGeocodePlace::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ReverseGeocodePlace?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        address.writeToParcel(parcel, flags)
        // Pairs with TextUtils.CHAR_SEQUENCE_CREATOR on the read side.
        TextUtils.writeToParcel(prefecture, parcel, flags)
        parcel.writeParcelable(coordinate, flags)
    }
}
