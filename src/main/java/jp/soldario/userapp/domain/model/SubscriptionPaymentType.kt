/*
 * Lists the ways a subscription can be paid and converts them to and from their wire strings with
 * a Moshi adapter. Unrecognised strings decode to UNKNOWN.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class SubscriptionPaymentType(private val rawValue: String) {
    CREDIT_CARD("credit_card"),

    CAB_CARD("cab_card"),

    BILLING("billing"),

    UNKNOWN(""),
    ;

    /**
     * Returns rawValue, not the constant name, so CAB_CARD prints as "cab_card" in string
     * templates.
     */
    override fun toString() = rawValue

    object Adapter: JsonAdapter<SubscriptionPaymentType>() {
        @FromJson
        override fun fromJson(reader: JsonReader): SubscriptionPaymentType {
            return Lookup.fromRawValue(reader.nextString())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: SubscriptionPaymentType?) {
            // A null value throws IllegalArgumentException instead of writing JSON null.
            writer.value(requireNotNull(value).rawValue)
        }
    }

    companion object Lookup {
        fun fromRawValue(value: String): SubscriptionPaymentType {
            return values().find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
