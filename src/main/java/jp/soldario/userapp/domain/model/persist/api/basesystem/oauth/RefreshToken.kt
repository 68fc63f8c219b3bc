/*
 * Wraps a refresh token string with value equality and a Moshi adapter that reads and writes it as
 * a bare JSON string.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.oauth

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RefreshToken(private val rawValue: String) {

    /**
     * Equality needs the exact same class and the same raw text, so two tokens with identical
     * strings are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RefreshToken

        if (rawValue != other.rawValue) return false

        return true
    }

    override fun hashCode() = rawValue.hashCode()

    override fun toString() = rawValue

    object Adapter : JsonAdapter<RefreshToken>() {

        @FromJson
        override fun fromJson(reader: JsonReader): RefreshToken {
            val rawValue = reader.nextString()
            return RefreshToken(rawValue)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: RefreshToken?) {
            // A null value is rejected with IllegalArgumentException instead of being written as
            // JSON null.
            requireNotNull(value)
            writer.value(value.rawValue)
        }

    }

}
