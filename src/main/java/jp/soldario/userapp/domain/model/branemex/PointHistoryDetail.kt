/*
 * Parcelable record of when points were added, together with the list of PointDetail entries
 * behind them. The list is flattened as a count followed by each entry written inline. The creator
 * reads the timestamp, then the count, then exactly that many entries.
 */
package jp.soldario.userapp.domain.model.branemex

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.ZonedDateTime

data class PointHistoryDetail(
    val addedAt: ZonedDateTime,
    val pointDetails: List<PointDetail>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PointHistoryDetail> {
        override fun createFromParcel(parcel: Parcel): PointHistoryDetail {
            val addedAt = parcel.readSerializable() as ZonedDateTime
            // The count written by writeToParcel says how many PointDetail entries follow; an
            // empty list writes 0 and reads back as an empty list.
            val size = parcel.readInt()
            val details = List(size) {
                PointDetail.CREATOR.createFromParcel(parcel)
            }
            return PointHistoryDetail(addedAt, details)
        }

        override fun newArray(size: Int): Array<PointHistoryDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(addedAt)
        // The size must come before the elements because entries carry no end marker.
        parcel.writeInt(pointDetails.size)
        pointDetails.forEach { it.writeToParcel(parcel, flags) }
    }
}
