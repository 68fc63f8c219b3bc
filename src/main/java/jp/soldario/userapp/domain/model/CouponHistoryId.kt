/*
 * Wraps a coupon usage history ID as a Long. Its Adapter reads and writes the ID as a bare JSON
 * number, not as an object.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/**
 * クーポン利用履歴ID
 */
@Parcelize
data class CouponHistoryId(
    private val rawValue: Long
) : Parcelable {
    fun longValue(): Long = rawValue

    override fun toString(): String = rawValue.toString()

    object Adapter : JsonAdapter<CouponHistoryId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): CouponHistoryId {
            // Moshi throws if the next token cannot be read as a Long.
            return CouponHistoryId(reader.nextLong())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: CouponHistoryId?) {
            // A null value throws IllegalArgumentException.
            requireNotNull(value)
            writer.value(value.rawValue)
        }
    }
}
