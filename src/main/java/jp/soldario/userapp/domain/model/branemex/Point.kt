/*
 * Parcelable value pairing a point amount with its expiration time; writeToParcel and the creator
 * must handle the fields in the same order: the int first, then the ZonedDateTime as a
 * Serializable.
 */
package jp.soldario.userapp.domain.model.branemex

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.ZonedDateTime

data class Point(val value: Int, val expirationDate: ZonedDateTime) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Point> {
        override fun createFromParcel(parcel: Parcel): Point {
            // Reads in the order writeToParcel writes, so reordering one side alone mismatches the
            // fields.
            return Point(
                parcel.readInt(),
                parcel.readSerializable() as ZonedDateTime
            )
        }

        override fun newArray(size: Int): Array<Point?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeSerializable(expirationDate)
    }
}
