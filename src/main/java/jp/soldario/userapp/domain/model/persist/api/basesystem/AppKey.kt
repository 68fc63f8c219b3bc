/*
 * Wraps a string key that is read from and written to JSON as a bare string, and compares and
 * hashes by that string. toString returns the raw value, so printing the object prints the key
 * itself.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class AppKey(private val rawValue: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppKey) return false
        if (rawValue != other.rawValue) return false
        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    object Adapter : JsonAdapter<AppKey>() {
        @FromJson
        override fun fromJson(reader: JsonReader): AppKey {
            return AppKey(reader.nextString())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: AppKey?) {
            // A null value fails with IllegalArgumentException before anything is written.
            requireNotNull(value)
            writer.value(value.rawValue)
        }
    }
}
