/*
 * Converts a subscription payment's result string to an enum constant and back, through a Moshi
 * adapter that reads and writes the raw value. Strings it does not know decode to UNKNOWN instead
 * of failing.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * サブスク決済処理結果。
 *
 * - [UNKNOWN]: 未知の値のフォールバック。
 */
enum class SubscriptionPaymentResultType(private val rawValue: String) {

    SUCCESS("success"),

    SYSTEM_FAILURE("system_failure"),

    USER_FAILURE("user_failure"),

    NOT_PAY("not_pay"),

    UNKNOWN("");

    object Adapter: JsonAdapter<SubscriptionPaymentResultType>() {
        @FromJson
        override fun fromJson(reader: JsonReader): SubscriptionPaymentResultType {
            return Lookup.fromRawValue(reader.nextString())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: SubscriptionPaymentResultType?) {
            // A null value throws IllegalArgumentException, so null fields must be handled before
            // reaching this adapter.
            writer.value(requireNotNull(value).rawValue)
        }
    }

    companion object Lookup {
        fun fromRawValue(value: String): SubscriptionPaymentResultType {
            // Exact, case-sensitive match over all constants: "not_pay" gives NOT_PAY, while
            // "paid" gives UNKNOWN.
            return values().find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
