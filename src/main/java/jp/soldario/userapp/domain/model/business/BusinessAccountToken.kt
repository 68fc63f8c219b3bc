/*
 * Wraps a business account token string and compares and hashes it by that string. The nested
 * Moshi adapter converts it to and from a bare JSON string. It implements no Parcelable.
 */
package jp.soldario.userapp.domain.model.business

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class BusinessAccountToken(
    val rawValue: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessAccountToken) return false

        if (rawValue != other.rawValue) return false

        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    /**
     * Returns the full token text, so string templates and logs that use this object show the
     * whole value.
     */
    override fun toString(): String {
        return rawValue
    }

    object Adapter : JsonAdapter<BusinessAccountToken>() {
        @FromJson
        override fun fromJson(reader: JsonReader): BusinessAccountToken {
            return BusinessAccountToken(
                reader.nextString()
            )
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: BusinessAccountToken?) {
            // A null token throws IllegalArgumentException from requireNotNull.
            writer.value(requireNotNull(value).rawValue)
        }
    }
}
