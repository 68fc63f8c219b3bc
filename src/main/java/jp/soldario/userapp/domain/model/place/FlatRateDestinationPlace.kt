/*
 * Describes a destination taken from a reservation spot: a coordinate, a bilingual address,
 * reservation type and area section ids, and multilingual airport and terminal names. create is
 * the usual way to build one, mapping a ReserveSpot and a ReserveTypeId onto these fields.
 * Parceling is done by hand, and the field order in writeToParcel must match the order read in
 * FlatRateDestinationPlaceCreator.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable
import app.booking.ReserveSpot
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.ReserveTypeId
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import places.HasCoordinate
import kotlinx.parcelize.parcelableCreator

/**
 * A flat rate destination place of a reservation type
 */
data class FlatRateDestinationPlace(
    override val coordinate: LatLng,
    val address: DisplayNames,
    val reserveTypeId: ReserveTypeId,
    val areaSectionId: AreaSectionId,
    val airportNames: MultilingualString,
    val terminalNames: MultilingualString
) : HasCoordinate, NamedPlace, DestinationPlace {

    /**
     * Uses NamedPlace's default label, which is built from displayNames.
     */
    override val label: CharSequence get() = super<NamedPlace>.label

    /**
     * The address is what this place displays.
     */
    override val displayNames: DisplayNames

        get() = address

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(coordinate, flags)
        address.writeToParcel(out, flags)
        reserveTypeId.writeToParcel(out, flags)
        areaSectionId.writeToParcel(out, flags)
        airportNames.writeToParcel(out, flags)
        terminalNames.writeToParcel(out, flags)
    }

    companion object {
        /**
         * Takes the Japanese and English texts of the spot's multilingual address as the two
         * DisplayNames entries. The spot's name becomes airportNames and its pickupLocation
         * becomes terminalNames, both kept in all languages.
         */
        fun create(reserveTypeId: ReserveTypeId, spot: ReserveSpot): FlatRateDestinationPlace =
            FlatRateDestinationPlace(
                coordinate = LatLng(spot.latitude, spot.longitude),
                address = DisplayNames(
                    ja = spot.address.getText(LanguageCode.JAPANESE),
                    en = spot.address.getText(LanguageCode.ENGLISH)
                ),
                reserveTypeId = reserveTypeId,
                areaSectionId = spot.areaSectionId,
                airportNames = spot.name,
                terminalNames = spot.pickupLocation
            )

        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FlatRateDestinationPlace> = FlatRateDestinationPlaceCreator()
    }

    class FlatRateDestinationPlaceCreator : Parcelable.Creator<FlatRateDestinationPlace> {

        /**
         * The two ids are read through kotlinx.parcelize's generated creators, while the other
         * fields use their own CREATOR fields; the order matches writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): FlatRateDestinationPlace =
            FlatRateDestinationPlace(
                coordinate = parcel.readParcelable(FlatRateDestinationPlace::class.java.classLoader)!!,
                address = DisplayNames.CREATOR.createFromParcel(parcel),
                reserveTypeId = parcelableCreator<ReserveTypeId>().createFromParcel(parcel),
                areaSectionId = parcelableCreator<AreaSectionId>().createFromParcel(parcel),
                airportNames = MultilingualString.CREATOR.createFromParcel(parcel),
                terminalNames = MultilingualString.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<FlatRateDestinationPlace?> = arrayOfNulls(size)
    }
}
