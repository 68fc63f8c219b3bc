/*
 * Encodes and decodes the subscription plan type as a JSON string through the nested Moshi
 * adapter. Only one real plan is defined, so every string other than "premium_medium" decodes to
 * UNKNOWN.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class SubscriptionType(private val rawValue: String) {
    PREMIUM_MEDIUM("premium_medium"),

    UNKNOWN(""),
    ;

    object Adapter: JsonAdapter<SubscriptionType>() {
        @FromJson
        override fun fromJson(reader: JsonReader): SubscriptionType {
            return Lookup.fromRawValue(reader.nextString())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: SubscriptionType?) {
            writer.value(requireNotNull(value).rawValue)
        }
    }

    companion object Lookup {
        fun fromRawValue(value: String): SubscriptionType {
            // Case-sensitive: "PREMIUM_MEDIUM" also gives UNKNOWN.
            return values().find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
