/*
 * ReserveCode decodes an order kind from an integer code in JSON, with unknown codes becoming
 * UNDEFINED. toOrderType then converts it to the app's OrderType.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.soldario.userapp.state.OrderType

enum class ReserveCode(val value: Int) {
    NORMAL(1),
    RESERVE(2),
    UNDEFINED(-1);

    companion object {

        // `value` が NORMAL(1), RESERVE(2) 以外のケースは UNDEFINED(-1) を返す。
        fun fromValue(value: Int): ReserveCode =
            values().firstOrNull { it.value == value } ?: UNDEFINED
    }

    object Adapter : JsonAdapter<ReserveCode>() {

        @ToJson
        override fun toJson(writer: JsonWriter, value: ReserveCode?) {
            writer.value(requireNotNull(value).value.toLong())
        }

        @FromJson
        override fun fromJson(reader: JsonReader): ReserveCode? =
            fromValue(reader.nextInt())
    }

    /**
     * UNDEFINED maps to null, so callers must handle that case. The when has no else branch, so
     * adding a constant forces a new branch here.
     */
    fun toOrderType(): OrderType? =
        when (this@ReserveCode) {
            NORMAL -> OrderType.NORMAL
            RESERVE -> OrderType.RESERVATION
            UNDEFINED -> null
        }
}
