/*
 * Records one past use of points on a prize, with its time, prize count and total points spent. It
 * parcels those fields in a fixed order, and CREATOR reads them back in that same order.
 */
package jp.soldario.userapp.domain.model.branemex

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.domain.model.MultilingualString
import org.threeten.bp.ZonedDateTime

data class PointUseHistory(
        val usedAt: ZonedDateTime,
        val prizeId: Int,
        val name: MultilingualString,
        val prizeCount: Int,
        val totalConsumedPoint: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The time goes through Java serialization, which the threetenbp ZonedDateTime supports,
        // and the reader casts it back.
        writeSerializable(usedAt)
        writeInt(prizeId)
        name.writeToParcel(this, flags)
        writeInt(prizeCount)
        writeInt(totalConsumedPoint)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PointUseHistory> = object : Parcelable.Creator<PointUseHistory> {
            override fun createFromParcel(parcel: Parcel): PointUseHistory = with(parcel) {
                PointUseHistory(
                        readSerializable() as ZonedDateTime,
                        readInt(),
                        MultilingualString.CREATOR.createFromParcel(parcel),
                        readInt(),
                        readInt()
                )
            }

            override fun newArray(size: Int): Array<PointUseHistory?> = arrayOfNulls(size)
        }
    }
}
