/*
 * Maps a password-reset integer result code to an enum, with a Moshi adapter that reads and writes
 * that number.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.JsonReader

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class ResetPasswordResultCode(val rawValue: Int) {
    SUCCESS(0),
    MAIL_NOT_REGISTERED(1);

    object Adapter : com.squareup.moshi.JsonAdapter<ResetPasswordResultCode>() {
        @FromJson
        override fun fromJson(reader: JsonReader): ResetPasswordResultCode =
            fromRawValue(reader.nextInt())

        @ToJson
        override fun toJson(writer: JsonWriter, value: ResetPasswordResultCode?) {
            // A null value throws IllegalArgumentException instead of writing JSON null.
            requireNotNull(value).run {
                writer.value(rawValue)
            }
        }
    }

    companion object {

        /**
         * Any code other than 0 or 1, such as 2, becomes MAIL_NOT_REGISTERED rather than SUCCESS.
         */
        fun fromRawValue(value: Int): ResetPasswordResultCode =
            values().find { it.rawValue == value } ?: MAIL_NOT_REGISTERED
    }
}
