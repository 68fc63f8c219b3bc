/*
 * RadioNo wraps a radio number string as a distinct type that still behaves as a CharSequence. It
 * compares and hashes by its text, and toString returns that text. It parcels as one string, and
 * its Moshi Adapter reads and writes it as a bare JSON string.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RadioNo(private val rawValue: String) : CharSequence by rawValue, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another RadioNo with identical text is equal; a String or PaymentNo holding the
        // same characters is not.
        return (other as? RadioNo)?.rawValue == rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RadioNo> = object : Parcelable.Creator<RadioNo> {

            override fun createFromParcel(source: Parcel): RadioNo = RadioNo(
                source.readString()!!
            )

            override fun newArray(size: Int): Array<RadioNo?> = arrayOfNulls(size)
        }
    }

    object Adapter : JsonAdapter<RadioNo>() {

        @ToJson
        override fun toJson(writer: JsonWriter, value: RadioNo?) {
            // Serialising a null RadioNo throws IllegalArgumentException instead of writing a JSON
            // null.
            writer.value(requireNotNull(value).rawValue)
        }

        @FromJson
        override fun fromJson(reader: JsonReader): RadioNo? = RadioNo(reader.nextString())
    }
}
