/*
 * Holds a timestamp string in the pattern yyyy-MM-dd'T'HH:mm:ss.SSSXXX and exposes it both as a
 * CharSequence and as parsed date-times. fromDateTime formats a ThreeTenBP ZonedDateTime into that
 * shape, and the nested Adapter passes the raw string through Moshi unchanged. Equality compares
 * raw text, so the same instant written with different offsets is unequal.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class BaseSystemDateTimeString(
    private val rawValue: String
) : CharSequence {

    companion object Companion {

        private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.JAPAN)

        fun fromDateTime(dateTime: ZonedDateTime): BaseSystemDateTimeString {
            return BaseSystemDateTimeString(
                FORMATTER.format(dateTime)
            )
        }
    }

    object Adapter : JsonAdapter<BaseSystemDateTimeString>() {
        @FromJson
        override fun fromJson(reader: JsonReader): BaseSystemDateTimeString? {
            return BaseSystemDateTimeString(
                reader.nextString()
            )
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: BaseSystemDateTimeString?) {
            // A null value fails with IllegalArgumentException rather than being written as JSON
            // null.
            writer.value(requireNotNull(value).rawValue)
        }
    }

    /**
     * Parsing waits until first access and is then cached, so a malformed string is accepted at
     * construction and throws only when dateTime or zonedDateTime is read.
     */
    val dateTime: ZonedDateTime by lazy { ZonedDateTime.parse(rawValue, FORMATTER) }

    val zonedDateTime: ZonedDateTime
        get() = dateTime

    override operator fun get(index: Int) = rawValue[index]

    override val length: Int
        get() = rawValue.length

    override fun subSequence(startIndex: Int, endIndex: Int) = rawValue.subSequence(startIndex, endIndex)
    /**
     * Parses the same pattern with java.time instead of ThreeTenBP, building a new formatter on
     * every call and not using the cached dateTime.
     */
    fun toJavaDateTime(): java.time.ZonedDateTime {
        val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.JAPAN)
        return java.time.ZonedDateTime.parse(rawValue, formatter)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BaseSystemDateTimeString && rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }
}
