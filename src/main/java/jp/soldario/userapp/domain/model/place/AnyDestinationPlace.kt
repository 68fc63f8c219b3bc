/*
 * Holds a destination given only by a coordinate and its address names, which also serve as its
 * display names, and makes it Parcelable. writeToParcel stores the coordinate and then the
 * address, and AnyDestinationPlaceCreator reads them back in that same order, so the two must
 * change together.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.DisplayNames
import places.HasCoordinate

data class AnyDestinationPlace(
    override val coordinate: LatLng,
    val address: DisplayNames
) : HasCoordinate, NamedPlace, DestinationPlace {

    override val displayNames: DisplayNames
        get() = address

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(coordinate, flags)
            address.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnyDestinationPlace> = AnyDestinationPlaceCreator()
    }

    class AnyDestinationPlaceCreator : Parcelable.Creator<AnyDestinationPlace> {
        override fun createFromParcel(source: Parcel): AnyDestinationPlace {
            return AnyDestinationPlace(
                coordinate = source.readParcelable(AnyDestinationPlace::class.java.classLoader)!!,
                address = DisplayNames.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<AnyDestinationPlace?> {
            return arrayOfNulls(size)
        }
    }
}
