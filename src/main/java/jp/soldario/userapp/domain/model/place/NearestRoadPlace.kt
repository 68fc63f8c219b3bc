/*
 * Wraps only a coordinate. Its type marks it as a place to be snapped to a road:
 * departurePlaceType maps it to NEAREST_ROAD, and toDeparturePlace wraps it in a
 * CompositeNearestRoadPlace.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import places.HasCoordinate

/**
 * A location to be adjusted to a nearest road node
 */
data class NearestRoadPlace(override val coordinate: LatLng) : HasCoordinate, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The coordinate is the whole parcel payload.
        out.writeParcelable(coordinate, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NearestRoadPlace> = NearestRoadPlaceCreator()
    }

    class NearestRoadPlaceCreator : Parcelable.Creator<NearestRoadPlace> {
        override fun createFromParcel(parcel: Parcel): NearestRoadPlace {
            return NearestRoadPlace(
                parcel.readParcelable(NearestRoadPlace::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<NearestRoadPlace?> = arrayOfNulls(size)
    }
}
