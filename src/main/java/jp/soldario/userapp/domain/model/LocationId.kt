/*
 * Wraps an integer location ID for Android Parcels and for Moshi JSON, where it is written as a
 * bare number rather than an object. The Adapter object is meant to be registered with Moshi, and
 * CREATOR restores the value from a single Parcel int.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

data class LocationId(val rawValue: Int): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rawValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationId) return false

        if (rawValue != other.rawValue) return false

        return true
    }

    override fun hashCode(): Int {
        // Using the int itself as the hash keeps equal IDs, which are compared by rawValue above,
        // in the same bucket.
        return rawValue
    }

    override fun toString(): String {
        return rawValue.toString()
    }

    object Adapter : JsonAdapter<LocationId>() {
        @com.squareup.moshi.FromJson
        override fun fromJson(reader: JsonReader): LocationId? {
            return LocationId(rawValue = reader.nextInt())
        }
        @com.squareup.moshi.ToJson
        override fun toJson(writer: JsonWriter, value: LocationId?) {
            // A null value throws IllegalStateException instead of writing a JSON null.
            writer.value(checkNotNull(value).rawValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationId> {
        val ZERO = LocationId(0)

        override fun createFromParcel(parcel: Parcel): LocationId {
            return LocationId(parcel.readInt())
        }

        override fun newArray(size: Int): Array<LocationId?> {
            return arrayOfNulls(size)
        }
    }
}
