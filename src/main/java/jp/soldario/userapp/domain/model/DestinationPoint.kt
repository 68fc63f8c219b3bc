package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import places.RestoredDestinationPlace

/**
 * A placed reservation's destination, as the reservation response gives it (see
 * mapper.DestinationPointMapperKt); unlike the departure point it has no pickup location.
 */
data class DestinationPoint(
    val location: LatLng,
    val areaSectionId: AreaSectionId,
    val address: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(location, flags)
        out.writeInt(areaSectionId.rawValue)
        out.writeString(address)
    }

    override fun describeContents(): Int = 0

    /**
     * Rebuilds the place that the place repository searches from a stored destination point.
     */
    object converter {
        fun toRestoredPlace(point: DestinationPoint): RestoredDestinationPlace =
            RestoredDestinationPlace(point.location, point.address)
    }

    companion object CREATOR : Parcelable.Creator<DestinationPoint> {
        override fun createFromParcel(parcel: Parcel): DestinationPoint {
            return DestinationPoint(
                parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)!!,
                AreaSectionId(parcel.readInt()),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DestinationPoint?> = arrayOfNulls(size)
    }
}
