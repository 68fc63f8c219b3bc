package jp.soldario.userapp.domain.model

import com.squareup.moshi.JsonReader

import i5.b_2
import i5.h_2
import i5.i_2

/**
 * rawValue is the integer sent in JSON; the adapter reads and writes it directly.
 */
enum class ResetPasswordResultCode(val rawValue: Int) {
    SUCCESS(0),
    MAIL_NOT_REGISTERED(1);

    object Adapter : com.squareup.moshi.e_2<ResetPasswordResultCode>() {
        @b_2
        override fun fromJson(reader: JsonReader): ResetPasswordResultCode =
            fromRawValue(reader.nextInt())

        @i_2
        override fun toJson(writer: h_2, value: ResetPasswordResultCode?) {
            // A null value throws here rather than writing a JSON null.
            requireNotNull(value).run {
                writer.Z(rawValue)
            }
        }
    }

    companion object {

        /**
         * Any code other than 0, such as 2 or -1, is treated as MAIL_NOT_REGISTERED, never as
         * success.
         */
        fun fromRawValue(value: Int): ResetPasswordResultCode =
            values().find { it.rawValue == value } ?: MAIL_NOT_REGISTERED
    }
}
