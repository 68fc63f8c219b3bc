/*
 * Wraps a string identifier as a data class, so equality and hashing come from rawValue. It passes
 * unchanged through Parcels and JSON strings, and toString returns the bare string.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

data class VtsId(
    val rawValue: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return rawValue
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VtsId> =
            object : Parcelable.Creator<VtsId> {
                // The !! throws if a null string is read here, which writeToParcel never writes
                // because rawValue is non-null.
                override fun createFromParcel(source: Parcel) = VtsId(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<VtsId?>(size)
            }
    }

    object Adapter : JsonAdapter<VtsId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): VtsId {
            return VtsId(
                reader.nextString()
            )
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: VtsId?) {
            // A null VtsId is written as JSON null rather than throwing.
            writer.value(value?.rawValue)
        }
    }
}
