/*
 * Combines a suggested place with a reverse-geocode result to form a departure place. The
 * coordinate comes from the suggested part, and the name, label and display names come from the
 * reverse-geocode part. The pickup location is built from the suggested place's landmark and
 * taxi-stop names. Parcelling writes the suggested part before the reverse-geocode part, and the
 * creator reads them in the same order.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.DisplayNames
import places.HasCoordinate
import places.HasLabel
import places.HasName
import places.HasPickupLocation
import places.PlaceWithCoordinate

data class CompositeSuggestedPlace(
    val suggested: SuggestedPlace,
    val reverseGeocode: ReverseGeocodePlace
) : HasCoordinate, NamedPlace, HasLabel, HasName, HasPickupLocation, PlaceWithCoordinate, DeparturePlace {
    /**
     * Returns the same reverse-geocode names as displayNames, not the suggested place's own name.
     */
    override val name: DisplayNames
        get() = reverseGeocode.displayNames
    override val label: CharSequence
        get() = reverseGeocode.label
    override val displayNames: DisplayNames
        get() = reverseGeocode.displayNames
    override val coordinate: LatLng
        get() = suggested.coordinate
    /**
     * Each language joins the landmark and taxi-stop names with a space, for example "A" and "B" give "A B".
     * An empty taxi-stop name still leaves a trailing space.
     */
    override val pickupLocation: DisplayNames
        get() = DisplayNames(
            "${suggested.name.landmark.ja} ${suggested.name.taxiStop.ja}",
            "${suggested.name.landmark.en} ${suggested.name.taxiStop.en}"
        )

    override fun describeContents(): Int = 0

    /**
     * The order must stay suggested, then reverse geocode, to match
     * CompositeSuggestedPlaceCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            suggested.writeToParcel(this, flags)
            reverseGeocode.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompositeSuggestedPlace> = CompositeSuggestedPlaceCreator()
    }

    class CompositeSuggestedPlaceCreator : Parcelable.Creator<CompositeSuggestedPlace> {
        override fun createFromParcel(source: Parcel): CompositeSuggestedPlace {
            return CompositeSuggestedPlace(
                SuggestedPlace.CREATOR.createFromParcel(source),
                ReverseGeocodePlace.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CompositeSuggestedPlace?> {
            return arrayOfNulls(size)
        }
    }

}
