/*
 * Wraps a business payment id string and exposes it as a CharSequence by delegating to rawValue.
 * Equality, hashing, ordering and toString use only that string. It is stored in a Parcel as one
 * string and exchanged with JSON as a bare string through the nested Moshi adapter.
 */
package jp.soldario.userapp.domain.model.business

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class BusinessPaymentId(
    val rawValue: String
) : CharSequence, Comparable<BusinessPaymentId>, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessPaymentId?> =
            object : Parcelable.Creator<BusinessPaymentId?> {
                // Always returns a new instance despite the nullable type; the !! throws when the
                // Parcel holds a null string at this position.
                override fun createFromParcel(source: Parcel): BusinessPaymentId? {
                    return BusinessPaymentId(source.readString()!!)
                }

                override fun newArray(size: Int): Array<BusinessPaymentId?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override val length: Int
        get() = rawValue.length

    /**
     * An index outside 0 until length throws, just as it would on the underlying String.
     */
    override fun get(index: Int): Char {
        return rawValue.get(index)
    }

    /**
     * Yields a plain CharSequence, not a BusinessPaymentId, e.g. subSequence(2, 4) of "PAY001" is
     * "Y0".
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return rawValue.subSequence(startIndex, endIndex)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessPaymentId) return false
        if (rawValue != other.rawValue) return false
        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    object Adapter : JsonAdapter<BusinessPaymentId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): BusinessPaymentId {
            return BusinessPaymentId(
                reader.nextString()
            )
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: BusinessPaymentId?) {
            // Unlike reading, writing rejects null: requireNotNull throws IllegalArgumentException
            // before anything is emitted.
            writer.value(requireNotNull(value).rawValue)
        }
    }

    /**
     * Compares by character through String.compareTo, so "B" sorts before "a" and "100" sorts
     * before "20".
     */
    override fun compareTo(other: BusinessPaymentId): Int = rawValue.compareTo(other.rawValue)
}
