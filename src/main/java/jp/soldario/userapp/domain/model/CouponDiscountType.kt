/*
 * Maps the coupon discount type strings in JSON to enum constants and back. Adapter hands lookup
 * to fromRawValue, so any string that matches no constant becomes UNKNOWN instead of throwing.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * クーポンの割引タイプ
 */
enum class CouponDiscountType(private val rawValue: String) {
    FARE_DISCOUNT("fare_discount"),
    RESERVE_SYSTEM_FEE_FREE("reserve_free"),
    /**
     * UNKNOWN holds an empty raw value, so writing it out gives an empty string, not the text that
     * was read.
     */
    UNKNOWN("");

    override fun toString(): String = rawValue

    object Adapter : JsonAdapter<CouponDiscountType>() {
        @FromJson
        override fun fromJson(reader: JsonReader): CouponDiscountType {
            val rawValue = reader.nextString()
            return CouponDiscountType.fromRawValue(rawValue)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: CouponDiscountType?) {
            // A null value throws IllegalArgumentException.
            requireNotNull(value)
            writer.value(value.rawValue)
        }
    }

    companion object {
        fun fromRawValue(value: String): CouponDiscountType {
            return CouponDiscountType.values().firstOrNull { it.rawValue == value }
                ?: CouponDiscountType.UNKNOWN
        }
    }
}
