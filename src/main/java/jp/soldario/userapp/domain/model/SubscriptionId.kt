/*
 * Wraps a numeric subscription identifier so it can go through Parcels and be converted to and
 * from JSON by Moshi. In a Parcel it is a single long, written by writeToParcel and read back by
 * the Parcel constructor via CREATOR. In JSON it is a bare number handled by Adapter, which goes
 * through extractValue when writing. Equality, hashing and toString depend only on value.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class SubscriptionId(val value: Long) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SubscriptionId) {
            return false
        }

        if (value != other.value) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    class SubscriptionIdCreator : Parcelable.Creator<SubscriptionId> {
        override fun createFromParcel(parcel: Parcel): SubscriptionId {
            return SubscriptionId(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionId?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Adapter for mapping between `SubscriptionId` and Long which is used for API communication
     */
    object Adapter : JsonAdapter<SubscriptionId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): SubscriptionId? {
            // Moshi's nextLong throws JsonDataException when the token cannot be read as a Long,
            // such as a fractional number.
            return SubscriptionId(reader.nextLong())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: SubscriptionId?) {
            // A null SubscriptionId makes requireNotNull throw IllegalArgumentException instead of
            // writing JSON null.
            requireNotNull(value)
            writer.value(extractValue(value))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionId> = SubscriptionIdCreator()

        fun extractValue(fromId: SubscriptionId): Long {
            return fromId.value
        }
    }

    override fun toString(): String {
        return value.toString()
    }
}
