/*
 * Wraps a subscription id held as a Long. It passes through a Parcel as a single long and through
 * JSON as a bare number via the nested Moshi adapter. Equality, hashing and toString all use that
 * number alone.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class UserSubscriptionId(
    val value: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSubscriptionId> =
            object : Parcelable.Creator<UserSubscriptionId> {
                // Reads the single long written by writeToParcel, so both sides must keep the same
                // field and order.
                override fun createFromParcel(source: Parcel) = UserSubscriptionId(
                    source.readLong()
                )

                override fun newArray(size: Int) = arrayOfNulls<UserSubscriptionId?>(size)
            }
    }

    /**
     * Equal only to another UserSubscriptionId with the same number; a plain Long holding that
     * value is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSubscriptionId) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toString()
    }

    object Adapter : JsonAdapter<UserSubscriptionId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): UserSubscriptionId {
            return UserSubscriptionId(
                reader.nextLong()
            )
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: UserSubscriptionId?) {
            // A null value throws IllegalArgumentException from requireNotNull instead of writing
            // JSON null.
            writer.value(requireNotNull(value).value)
        }
    }
}
