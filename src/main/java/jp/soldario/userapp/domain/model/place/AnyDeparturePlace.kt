/*
 * Holds a departure place for an arbitrary coordinate, with its address names, a prefecture that
 * serves as its label, and a pickup-location name, and makes it Parcelable. Each secondary
 * constructor ends in the primary one, building it from a plain address and pickup string or from
 * a ReverseGeocodePlace. writeToParcel and AnyDeparturePlaceCreator handle the four fields in the
 * same fixed order.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.DisplayNames
import places.HasCoordinate
import places.HasLabel
import places.HasPickupLocation
import places.PlaceWithCoordinate
import app.binding.adapter.TextUtils2

data class AnyDeparturePlace(
    override val coordinate: LatLng,
    val address: DisplayNames,
    val prefecture: CharSequence,
    override val pickupLocation: DisplayNames
) : HasCoordinate, NamedPlace, HasLabel, PlaceWithCoordinate, HasPickupLocation, DeparturePlace {

    override val label: CharSequence
        get() = prefecture

    override val displayNames: DisplayNames
        get() = address

    /**
     * Takes the prefecture from the Japanese text of the address through
     * TextUtils2.extractPrefecture. The single pickup string is used for both names of
     * DisplayNames.
     */
    constructor(
        coordinate: LatLng,
        address: DisplayNames,
        pickupLocation: String
    ) : this(
        coordinate,
        address,
        TextUtils2.extractPrefecture(address.ja.toString()),
        DisplayNames(pickupLocation, pickupLocation)
    )

    constructor(
        reversed: ReverseGeocodePlace,
        pickupLocation: String
    ) : this(
        reversed,
        DisplayNames(pickupLocation, pickupLocation)
    )

    /**
     * Coordinate, address names and label come straight from the reverse-geocode result, so its
     * label becomes this place's prefecture.
     */
    constructor(
        reversed: ReverseGeocodePlace,
        pickupLocation: DisplayNames
    ) : this(
        reversed.coordinate,
        reversed.displayNames,
        reversed.label,
        pickupLocation
    )

    override fun describeContents(): Int = 0

    /**
     * Writes coordinate, address, prefecture and then pickup location. createFromParcel reads them
     * in exactly this order, so a change on either side must be made on both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(coordinate, flags)
            address.writeToParcel(this, flags)
            TextUtils.writeToParcel(prefecture, this, flags)
            pickupLocation.writeToParcel(this, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnyDeparturePlace> = AnyDeparturePlaceCreator()
    }

    class AnyDeparturePlaceCreator : Parcelable.Creator<AnyDeparturePlace> {
        override fun createFromParcel(source: Parcel): AnyDeparturePlace {
            // The !! throws a NullPointerException if the parcel held a null coordinate.
            return AnyDeparturePlace(
                coordinate = source.readParcelable(AnyDeparturePlace::class.java.classLoader)!!,
                address = DisplayNames.CREATOR.createFromParcel(source),
                prefecture = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                pickupLocation = DisplayNames.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<AnyDeparturePlace?> {
            return arrayOfNulls(size)
        }

    }
}
