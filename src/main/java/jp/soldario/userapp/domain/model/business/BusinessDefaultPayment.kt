/*
 * Maps the default payment setting between JSON strings and enum constants. "billing" is the only
 * named value; any other string becomes UNKNOWN.
 */
package jp.soldario.userapp.domain.model.business

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class BusinessDefaultPayment(
    val rawValue: String
) {

    BILLING("billing"),
    UNKNOWN("");

    object Adapter : JsonAdapter<BusinessDefaultPayment>() {
        @FromJson
        override fun fromJson(reader: JsonReader): BusinessDefaultPayment {
            return fromRawValue(reader.nextString())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: BusinessDefaultPayment?) {
            // UNKNOWN is written as an empty string, so an unrecognized input string is not
            // written back as it was read. A null value throws.
            writer.value(requireNotNull(value).rawValue)
        }
    }

    companion object {
        /**
         * Scans the constants in declaration order. An empty string matches UNKNOWN's own raw
         * value, and a string like "card" falls through to UNKNOWN.
         */
        fun fromRawValue(value: String): BusinessDefaultPayment {

            for (current in values()) {
                if (current.rawValue == value) {
                    return current
                }
            }

            return UNKNOWN
        }
    }
}
