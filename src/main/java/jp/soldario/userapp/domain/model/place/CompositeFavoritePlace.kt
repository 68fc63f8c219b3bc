/*
 * Pairs a saved favorite place with a reverse-geocode result, and the pair can act as both a
 * departure and a destination. Name, coordinate and pickup location come from the favorite, and
 * label and display names come from the reverse-geocode result. All of them are read through
 * getters on each access, not stored. Parcelling nests the two parts, favorite first, and the
 * creator restores them in that order.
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

data class CompositeFavoritePlace(
    val favorite: FavoritePlace,
    val reverseGeocode: ReverseGeocodePlace
) : HasCoordinate, NamedPlace, HasName, HasPickupLocation, HasLabel, PlaceWithCoordinate,
    DestinationPlace, DeparturePlace {
    override val name: DisplayNames
        get() = favorite.name
    override val label: CharSequence
        get() = reverseGeocode.label
    override val displayNames: DisplayNames
        get() = reverseGeocode.displayNames
    override val coordinate: LatLng
        get() = favorite.coordinate
    override val pickupLocation: DisplayNames
        get() = favorite.pickupLocation

    override fun describeContents(): Int = 0

    /**
     * Each part writes its own fields. createFromParcel must read them back with the matching
     * CREATORs in the same order, favorite before reverse geocode.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            favorite.writeToParcel(this, flags)
            reverseGeocode.writeToParcel(this, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CompositeFavoritePlace> = CompositeFavoritePlaceCreator()
    }
    class CompositeFavoritePlaceCreator : Parcelable.Creator<CompositeFavoritePlace> {
        override fun createFromParcel(source: Parcel): CompositeFavoritePlace {
            return CompositeFavoritePlace(
                FavoritePlace.CREATOR.createFromParcel(source),
                ReverseGeocodePlace.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CompositeFavoritePlace?> {
            return arrayOfNulls(size)
        }

    }
}
