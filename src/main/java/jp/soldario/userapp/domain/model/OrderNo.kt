/*
 * Wraps an order number string as a value that sorts, compares equal and hashes by its text, reads
 * as a CharSequence, and goes through Parcels and Moshi JSON as a bare string.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class OrderNo(
    val rawValue: String,
) : Parcelable, CharSequence, Comparable<OrderNo> {
    override fun compareTo(other: OrderNo): Int {
        // Uses plain lexicographic String order, so "10" sorts before "9"; numeric order holds
        // only between values of equal length.
        return rawValue.compareTo(other.rawValue)
    }

    override val length: Int get() = rawValue.length

    override fun get(index: Int): Char = rawValue[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        rawValue.subSequence(startIndex, endIndex)

    override fun toString(): String = rawValue

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderNo) return false

        if (rawValue != other.rawValue) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing rawValue agrees with equals, so an OrderNo works as a map key or set element.
        return rawValue.hashCode()
    }

    object Adapter : JsonAdapter<OrderNo>() {
        @com.squareup.moshi.FromJson
        override fun fromJson(reader: JsonReader): OrderNo? {
            // nextString fails on a JSON null or object; a number token is read as its text.
            return OrderNo(rawValue = reader.nextString())
        }
        @com.squareup.moshi.ToJson
        override fun toJson(writer: JsonWriter, value: OrderNo?) {
            // A null value throws IllegalArgumentException.
            writer.value(requireNotNull(value).rawValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderNo> {
        override fun createFromParcel(parcel: Parcel): OrderNo {
            return OrderNo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderNo?> {
            return arrayOfNulls(size)
        }
    }
}
