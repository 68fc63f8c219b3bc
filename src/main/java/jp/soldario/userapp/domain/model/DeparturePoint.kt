/*
 * Carries a placed reservation's departure point across Android parcels by writing location, area
 * section id, address and pickup location in that order and reading them back in the same order
 * through CREATOR. converter turns a point into the RestoredDeparturePlace that the place lookup
 * takes.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import places.RestoredDeparturePlace

/**
 * A placed reservation's departure point, as the reservation response gives it (see
 * mapper.DeparturePointMapperKt).
 */
data class DeparturePoint(
    val location: LatLng,
    val areaSectionId: AreaSectionId,
    val address: String,
    val pickupLocation: String,
) : Parcelable {

    /**
     * The write order must match createFromParcel; the area section id travels as its raw Int and
     * is wrapped in AreaSectionId again on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(location, flags)
        out.writeInt(areaSectionId.rawValue)
        out.writeString(address)
        out.writeString(pickupLocation)
    }

    override fun describeContents(): Int = 0

    /**
     * Rebuilds the place that the place repository looks up from a stored departure point.
     */
    object converter {
        /**
         * pickupLocation fills both the Japanese and the English display name, and the address
         * passes through unchanged.
         */
        fun toRestoredPlace(point: DeparturePoint): RestoredDeparturePlace =
            RestoredDeparturePlace(point.location, DisplayNames(point.pickupLocation, point.pickupLocation), point.address)
    }

    companion object CREATOR : Parcelable.Creator<DeparturePoint> {
        override fun createFromParcel(parcel: Parcel): DeparturePoint {
            return DeparturePoint(
                parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)!!,
                AreaSectionId(parcel.readInt()),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DeparturePoint?> = arrayOfNulls(size)
    }
}
