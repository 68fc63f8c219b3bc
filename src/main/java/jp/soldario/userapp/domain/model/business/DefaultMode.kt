/*
 * Maps the default mode between JSON strings and two constants, private and business. Any
 * unrecognized string is treated as PRIVATE.
 */
package jp.soldario.userapp.domain.model.business

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class DefaultMode(
    val rawValue: String
) {

    PRIVATE("private"),
    BUSINESS("business");

    object Adapter : JsonAdapter<DefaultMode>() {
        @FromJson
        override fun fromJson(reader: JsonReader): DefaultMode {
            return fromRawValue(reader.nextString())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: DefaultMode?) {
            // A null mode is written as JSON null.
            writer.value(value?.rawValue)
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Business" and "" both fall back to PRIVATE.
         */
        fun fromRawValue(value: String): DefaultMode {

            for (current in values()) {
                if (current.rawValue == value) {
                    return current
                }
            }

            return PRIVATE
        }
    }
}
