/*
 * Holds one saved favorite place (id, kind, coordinate and three name pairs) that can serve as
 * either a departure or a destination. Its display names come from the address. The get...Icon
 * methods turn the address, kind or pickup location into Text, and fall back to a shared
 * blank-place resource when the value is blank. Parceling is done by hand: writeToParcel writes
 * id, kind, coordinate, name, address and pickupLocation in that order, and FavoritePlaceCreator
 * reads them back in the same order, so the two must change together.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.LocationId
import jp.soldario.userapp.domain.model.ui.Text
import places.HasCoordinate
import places.HasName
import places.HasPickupLocation
import places.PlaceWithCoordinate
import app.di2.ResourceIds

/**
 * A favorite place of the kind [FavoritePlaceKind]: home, office or another favorite.
 */
data class FavoritePlace(
    val id: LocationId,
    val kind: FavoritePlaceKind,
    override val coordinate: LatLng,
    override val name: DisplayNames,
    val address: DisplayNames,
    override val pickupLocation: DisplayNames
) : HasCoordinate, NamedPlace, HasPickupLocation, HasName, DeparturePlace, PlaceWithCoordinate, DestinationPlace {

    /**
     * Builds a placeholder of the given kind with id 0, a zero coordinate and empty name, address
     * and pickup location.
     */
    constructor(kind: FavoritePlaceKind) : this(
        LocationId(0),
        kind,
        LatLng(0.0, 0.0),
        DisplayNames("", ""),
        DisplayNames("", ""),
        DisplayNames("", "")
    )

    /**
     * Uses NamedPlace's default label, not the label of any other supertype.
     */
    override val label: CharSequence get() = super<NamedPlace>.label

    /**
     * The address, not the name, is what this place displays.
     */
    override val displayNames: DisplayNames
        get() = address

    /**
     * Shows the blank-place text when the address is blank, otherwise the address itself.
     */
    fun getAddressIcon(): Text {
        return if (address.isBlank()) {
            Text.factory.fromResource(ResourceIds.blankPlaceText)
        } else {
            address.toText()
        }
    }

    /**
     * The when is exhaustive over the enum, so adding a kind forces a new branch here.
     */
    fun getKindIcon(): Text {
        return when (kind) {
            FavoritePlaceKind.MY_HOME -> Text.factory.fromResource(ResourceIds.myHomeText)
            FavoritePlaceKind.MY_OFFICE -> Text.factory.fromResource(ResourceIds.myOfficeText)
            // Only user favorites show their own name; home and office use fixed resources.
            FavoritePlaceKind.FAVORITES -> name.toText()
        }
    }

    /**
     * Same blank fallback as getAddressIcon, applied to the pickup location.
     */
    fun getPickupLocationIcon(): Text {
        return if (pickupLocation.isBlank()) {
            Text.factory.fromResource(ResourceIds.blankPlaceText)
        } else {
            pickupLocation.toText()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeToParcel(out, flags)
        // Written as the constant's name rather than its rawValue and read back with valueOf, so
        // renaming a constant makes reading an old parcel throw.
        out.writeString(kind.name)
        out.writeParcelable(coordinate, flags)
        name.writeToParcel(out, flags)
        address.writeToParcel(out, flags)
        pickupLocation.writeToParcel(out, flags)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FavoritePlace> = FavoritePlaceCreator()
    }

    class FavoritePlaceCreator : Parcelable.Creator<FavoritePlace> {
        override fun createFromParcel(parcel: Parcel): FavoritePlace {
            // Reads fields in the exact order writeToParcel wrote them; the !! throws if the kind
            // string or the coordinate comes back null.
            return FavoritePlace(
                LocationId.CREATOR.createFromParcel(parcel),
                FavoritePlaceKind.valueOf(parcel.readString()!!),
                parcel.readParcelable(FavoritePlace::class.java.classLoader)!!,
                DisplayNames.CREATOR.createFromParcel(parcel),
                DisplayNames.CREATOR.createFromParcel(parcel),
                DisplayNames.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FavoritePlace?> = arrayOfNulls(size)
    }
}
