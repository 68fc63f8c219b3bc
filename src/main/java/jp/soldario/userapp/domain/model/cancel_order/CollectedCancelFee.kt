/*
 * Converts integer collection-status codes for a cancellation fee to enum constants and back, and
 * provides a Moshi adapter for JSON. Reading goes through fromCode, which falls back to UNKNOWN
 * for any code without a constant, such as 4. Writing emits the private code, so UNKNOWN is
 * written as -1.
 */
package jp.soldario.userapp.domain.model.cancel_order

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * 決済ステータス
 */
enum class CollectedCancelFee(
    private val code: Int
) {

    /** 請求前 */
    BEFORE(0),
    /** 徴収中 */
    COLLECTING(1),
    /** 徴収完了 */
    COLLECTED(2),
    /** 失敗 */
    FAILURE(3),
    /** 不明 */
    UNKNOWN(-1);

    companion object {
        /** Int コードからEnumを取得する */
        fun fromCode(
            code: Int
        ): CollectedCancelFee = values()
            .find {
                code == it.code
            } ?: UNKNOWN
    }
    /** JsonAdapter  CollectedCancelFee */
    object Adapter: JsonAdapter<CollectedCancelFee>() {
        @FromJson
            override fun fromJson(
            reader: JsonReader
        ) = CollectedCancelFee.fromCode(
            code = reader.nextInt()
        )

        @ToJson
        override fun toJson(
            writer: JsonWriter,
            value: CollectedCancelFee?
        ) {
            // A null value throws IllegalArgumentException instead of being written as JSON null.
            requireNotNull(value)
            writer.value(
                value.code.toLong()
            )
        }
    }

}
