/*
 * Parcelable suggested pickup place made of an id, related landmark ids, a bilingual name and a
 * coordinate. Its pickup location text is built on demand from the name. The parcel layout is the
 * id, a landmark count with the ids inline, the name, and then the coordinate; the creator reads
 * them back in exactly that order.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.LandmarkId

import places.HasCoordinate
import places.HasPickupLocation

data class SuggestedPlace(
    val id: SuggestedPlaceId,
    val landmarkIds: List<LandmarkId>,
    val name: SuggestedPlaceName,
    override val coordinate: LatLng
) : HasCoordinate, HasPickupLocation, Parcelable {

    /**
     * Recomputed on each access: the landmark and taxi stop names are joined with a space
     * separately for Japanese and English, so a landmark of "A" with a taxi stop of "B" yields "A
     * B".
     */
    override val pickupLocation: DisplayNames
        get() {
            val ja = "${name.landmark.ja} ${name.taxiStop.ja}"
            val en = "${name.landmark.en} ${name.taxiStop.en}"
            return DisplayNames(ja, en)
        }

    companion object CREATOR : Parcelable.Creator<SuggestedPlace> {
        override fun createFromParcel(parcel: Parcel): SuggestedPlace {
            val id = SuggestedPlaceId.CREATOR.createFromParcel(parcel)

            // The count prefix tells how many LandmarkId entries follow; the list is presized to
            // it, and a count of 0 yields an empty list.
            val landmarkCount = parcel.readInt()
            val landmarkIds = ArrayList<LandmarkId>(landmarkCount).also {
                repeat(landmarkCount) { _ ->
                    it += LandmarkId.CREATOR.createFromParcel(parcel)
                }
            }

            return SuggestedPlace(
                id,
                landmarkIds,
                SuggestedPlaceName.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<LatLng>(SuggestedPlace::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SuggestedPlace?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)

        // The size must precede the ids so the reader knows where the name begins.
        parcel.writeInt(landmarkIds.size)
        landmarkIds.forEach {
            it.writeToParcel(parcel, flags)
        }

        name.writeToParcel(parcel, flags)
        parcel.writeParcelable(coordinate, flags)
    }
}
