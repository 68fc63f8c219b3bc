/*
 * A singleton fallback place with empty address and pickup location and the ORIGIN coordinate, so
 * isUnset is true for it. Its parcel holds a single int, which the creator reads and discards
 * before returning this same object, so a restored value is still identical to NoPlace.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.util.extentions.ORIGIN
import places.HasCoordinate

/**
 * A place as fallback to prevent crashes
 */
object NoPlace : HasCoordinate, DeparturePlace, DestinationPlace {
    val address: DisplayNames = DisplayNames("", "")
    override val pickupLocation: DisplayNames = DisplayNames("", "")
    override val coordinate: LatLng = ORIGIN
    override val label: CharSequence get() = super<DeparturePlace>.label

    override val displayNames: DisplayNames
        get() = address

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A marker is written so that the parcel is not empty for this value.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoPlace> = NoPlaceCreator()

    class NoPlaceCreator : Parcelable.Creator<NoPlace> {
        // Reads the marker int so the parcel position stays aligned with what writeToParcel wrote.
        override fun createFromParcel(parcel: Parcel): NoPlace = NoPlace.also { parcel.readInt() }

        override fun newArray(size: Int): Array<NoPlace?> = arrayOfNulls(size)
    }
}
