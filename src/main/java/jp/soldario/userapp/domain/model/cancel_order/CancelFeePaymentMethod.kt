/*
 * Maps the integer codes for how a cancellation fee is paid to enum constants and back. The Moshi
 * adapter reads a JSON number through fromCode and writes the constant's code. A code with no
 * constant, such as 2, 4 or 5, becomes UNKNOWN rather than failing, and writing UNKNOWN emits -1.
 */
package jp.soldario.userapp.domain.model.cancel_order

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * キャンセル料の決済方法
 */
enum class CancelFeePaymentMethod(
    val code: Int
) {
    /** 現金 */
    CASH(0),
    /** クレジット */
    CREDIT_CARD(1),
    /** ApplePay */
    APPLE_PAY(3),
    /** キャブペイ */
    CAB_PAY(6),
    /** 後日決済 */
    BILLING(7),
    /** 担当者受け取り */
    RECEIVING_AGENT(8),
    /** 担当者なし */
    NO_AGENT(9),
    /** 不明*/
    UNKNOWN(-1);
    companion object {
        /** Int からEnumを取得 */
        fun fromCode(
            code: Int
        ): CancelFeePaymentMethod = values()
            .find {
                // Codes are distinct, so this linear search finds at most one match.
                it.code == code
            } ?: UNKNOWN

    }
    /** Json parser */
    object Adapter: JsonAdapter<CancelFeePaymentMethod>() {
        @FromJson
        override fun fromJson(
            reader: JsonReader
        ): CancelFeePaymentMethod {
            // A token that nextInt cannot read as an Int throws before fromCode runs.
            return reader
                .nextInt()
                .let {
                    fromCode(
                        it
                    )
                }
        }

        @ToJson
        override fun toJson(
            writer: JsonWriter,
            value: CancelFeePaymentMethod?
        ) {
            // A null value throws IllegalArgumentException here instead of being written as JSON
            // null.
            requireNotNull(value)
            // JsonWriter takes whole numbers as Long, so the Int code is widened.
            writer.value(value.code.toLong())
        }
    }
}
