/*
 * Keeps a timestamp exactly as received and usable as a CharSequence, parsing it into a
 * ZonedDateTime only when dateTime is first read. Equality, hashing and JSON output all use the
 * raw text, so two strings naming the same instant with different offsets are unequal.
 */
package jp.soldario.userapp.domain.model.persist.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class BaseSystemDateTimeString(private val rawValue: String) : CharSequence by rawValue {

    /**
     * Because parsing is lazy, a string that doesn't match the pattern fails with
     * DateTimeParseException at first access, not at construction or JSON reading.
     */
    val dateTime by lazy {
        ZonedDateTime.parse(rawValue, formatter)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseSystemDateTimeString) return false
        if (rawValue != other.rawValue) return false
        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    object Adapter : JsonAdapter<BaseSystemDateTimeString>() {
        @FromJson
        override fun fromJson(reader: JsonReader): BaseSystemDateTimeString {
            return BaseSystemDateTimeString(reader.nextString())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: BaseSystemDateTimeString?) {
            requireNotNull(value)
            writer.value(value.rawValue)
        }
    }

    companion object {
        /**
         * Expects millisecond precision and an offset written as +09:00, or Z for a zero offset.
         */
        private val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.JAPAN)
    }
}
