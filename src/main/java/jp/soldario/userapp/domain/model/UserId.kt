/*
 * Wraps a numeric user id and compares and hashes it by that number. The nested Moshi adapter
 * reads and writes it as a bare JSON number.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.binding.adapter.TextUtils2

class UserId (val value: Long) {

    /**
     * True only for 0L, so negative ids count as non-zero.
     */
    fun getIsZero(): Boolean  {
        return value == 0.toLong()
    }

    /**
     * Passes the decimal text of the id to TextUtils2.md5Hex, so 42 is hashed as the string "42".
     */
    fun encode(): String {
        val dec = value.toString()
        return TextUtils2.md5Hex(dec)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserId) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toString()
    }

    object Adapter : JsonAdapter<UserId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): UserId {
            return UserId(
                reader.nextLong()
            )
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: UserId?) {
            // A null UserId throws IllegalArgumentException from requireNotNull rather than being
            // written as JSON null.
            writer.value(requireNotNull(value).value)
        }
    }
}
