/*
 * Wraps the token_type string from an OAuth response and keeps its exact text for equality,
 * toString and JSON round trips through the Adapter object.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.oauth

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class TokenType(private val rawValue: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TokenType

        // The comparison is case-sensitive, so Bearer and bearer are different values.
        if (rawValue != other.rawValue) return false

        return true
    }

    override fun hashCode() = rawValue.hashCode()

    override fun toString() = rawValue

    object Adapter : JsonAdapter<TokenType>() {

        @FromJson
        override fun fromJson(reader: JsonReader): TokenType {
            // nextString fails on JSON null or on a nested object or array.
            val rawValue = reader.nextString()
            return TokenType(rawValue)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: TokenType?) {
            // A null value is rejected with IllegalArgumentException instead of being written as
            // JSON null.
            requireNotNull(value)
            writer.value(value.rawValue)
        }

    }

}
