/*
 * Decodes a coupon's use status from JSON strings. Any value other than "unused", "using" or
 * "used" maps to UNKNOWN, so an unrecognized value does not throw during parsing.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class CouponUseStatus(private val rawValue: String) {
    UNUSED("unused"),
    USING("using"),
    USED("used"),
    /**
     * Writing UNKNOWN gives an empty string, not the text that was read.
     */
    UNKNOWN("");

    object Adapter : JsonAdapter<CouponUseStatus>() {
        @FromJson
        override fun fromJson(reader: JsonReader): CouponUseStatus {
            val rawValue = reader.nextString()
            return CouponUseStatus.fromRawValue(rawValue)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: CouponUseStatus?) {
            // A null value throws IllegalArgumentException.
            requireNotNull(value)
            writer.value(value.rawValue)
        }
    }

    companion object {
        fun fromRawValue(value: String): CouponUseStatus {
            return CouponUseStatus.values().firstOrNull { it.rawValue == value }
                ?: CouponUseStatus.UNKNOWN
        }
    }
}
