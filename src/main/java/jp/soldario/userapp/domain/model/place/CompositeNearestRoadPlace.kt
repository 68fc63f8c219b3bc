/*
 * Pairs a nearest-road result with a reverse-geocode result to form a departure place. The
 * coordinate comes from the nearest-road part, and the label and display names come from the
 * reverse-geocode part. It is parcelled as the two nested parts, nearest road first, and the
 * creator reads them back in that order.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.DisplayNames
import places.HasCoordinate
import places.HasLabel
import places.PlaceWithCoordinate

data class CompositeNearestRoadPlace(
    val nearestRoad: NearestRoadPlace,
    val reverseGeocode: ReverseGeocodePlace
) : HasCoordinate, NamedPlace, HasLabel, PlaceWithCoordinate, DeparturePlace {

    override val label: CharSequence
        get() = reverseGeocode.label
    override val displayNames: DisplayNames
        get() = reverseGeocode.displayNames
    override val coordinate: LatLng
        get() = nearestRoad.coordinate

    override fun describeContents(): Int = 0

    /**
     * This place carries no pickup location of its own. Each access builds a new DisplayNames
     * holding two empty strings.
     */
    override val pickupLocation: DisplayNames
        get() = DisplayNames("", "")


    /**
     * The order must match createFromParcel: nearest road first, then reverse geocode.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            nearestRoad.writeToParcel(this, flags)
            reverseGeocode.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompositeNearestRoadPlace> = CompositeNearestRoadPlaceCreator()
    }

    class CompositeNearestRoadPlaceCreator : Parcelable.Creator<CompositeNearestRoadPlace> {
        override fun createFromParcel(source: Parcel): CompositeNearestRoadPlace {
            return CompositeNearestRoadPlace(
                NearestRoadPlace.CREATOR.createFromParcel(source),
                ReverseGeocodePlace.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CompositeNearestRoadPlace?> {
            return arrayOfNulls(size)
        }
    }
}
