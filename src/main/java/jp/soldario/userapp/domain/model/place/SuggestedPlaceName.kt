/*
 * Parcelable pair of display names for a landmark and its taxi stop, written and read as two
 * consecutive DisplayNames layouts.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcel
import android.os.Parcelable

import jp.soldario.userapp.domain.model.DisplayNames

data class SuggestedPlaceName(
    val landmark: DisplayNames,
    val taxiStop: DisplayNames
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SuggestedPlaceName> {
        override fun createFromParcel(parcel: Parcel): SuggestedPlaceName {
            // Both fields share one type, so read order alone decides which is which: swapping it
            // on either side would swap landmark and taxi stop silently.
            return SuggestedPlaceName(
                DisplayNames.CREATOR.createFromParcel(parcel),
                DisplayNames.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SuggestedPlaceName?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        landmark.writeToParcel(dest, flags)
        taxiStop.writeToParcel(dest, flags)
    }
}
