/*
 * Wraps a business account id string so it can be used wherever a CharSequence is expected,
 * delegating length, get and subSequence to rawValue. Equality, hashing, ordering and toString all
 * use rawValue alone. It crosses Parcels as one string and JSON as a bare string through the
 * nested Moshi adapter.
 */
package jp.soldario.userapp.domain.model.business

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class BusinessAccountId(
    val rawValue: String
) : CharSequence, Comparable<BusinessAccountId>, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessAccountId?> =
            object : Parcelable.Creator<BusinessAccountId?> {
                override fun createFromParcel(source: Parcel): BusinessAccountId? {
                    return BusinessAccountId(source.readString()!!)
                }

                override fun newArray(size: Int): Array<BusinessAccountId?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override val length: Int
        get() = rawValue.length

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until length, as String.get does.
     */
    override fun get(index: Int): Char {
        return rawValue.get(index)
    }

    /**
     * Returns a plain CharSequence rather than a BusinessAccountId, e.g. subSequence(0, 3) of
     * "ABC123" gives "ABC".
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return rawValue.subSequence(startIndex, endIndex)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessAccountId) return false
        if (rawValue != other.rawValue) return false
        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    object Adapter : JsonAdapter<BusinessAccountId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): BusinessAccountId {
            return BusinessAccountId(
                reader.nextString()
            )
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: BusinessAccountId?) {
            // A null value is written as JSON null instead of throwing.
            writer.value(value?.rawValue)
        }
    }

    /**
     * Ordering follows String.compareTo by character, not by number, so "10" sorts before "9".
     */
    override fun compareTo(other: BusinessAccountId): Int = rawValue.compareTo(other.rawValue)
}
