/*
 * Wraps a card member id string so that it can act as a CharSequence, be sorted, travel in a
 * Parcel and go to and from JSON through Moshi as a bare string. Equality, hash, ordering and
 * every CharSequence call defer to that one raw string, so two ids with the same text are
 * interchangeable.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * The card member id that the payment back end issues for a registered credit card.
 */
class ZenmeDexMemberId(
    private val rawValue: String
) : CharSequence, Parcelable, Comparable<ZenmeDexMemberId> {

    override operator fun get(index: Int) = rawValue[index]

    override val length: Int
        get() = rawValue.length

    override fun subSequence(startIndex: Int, endIndex: Int) = rawValue.subSequence(startIndex, endIndex)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ZenmeDexMemberId && rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    /**
     * Ordered by String.compareTo, which is lexicographic by UTF-16 unit, so "10" sorts before
     * "9".
     */
    override fun compareTo(other: ZenmeDexMemberId): Int = rawValue.compareTo(other.rawValue)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    object Adapter : JsonAdapter<ZenmeDexMemberId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): ZenmeDexMemberId? {
            // A JSON null makes nextString throw, so this never returns null despite its nullable
            // return type.
            return ZenmeDexMemberId(reader.nextString())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: ZenmeDexMemberId?) {
            // Writing a null id fails at once instead of emitting a JSON null.
            if (value == null) throw IllegalArgumentException("Required value was null.")
            writer.value(value.rawValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<ZenmeDexMemberId> {
        override fun createFromParcel(source: Parcel): ZenmeDexMemberId = ZenmeDexMemberId(source.readString()!!)

        override fun newArray(size: Int): Array<ZenmeDexMemberId?> = arrayOfNulls(size)
    }
}
