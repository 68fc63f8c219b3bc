/*
 * ReserveDateTimeString keeps a reservation date-time exactly as the text was received. It parses
 * that text into a ZonedDateTime only when first asked. Equality, parcelling and JSON all work on
 * the raw text. fromDateTime builds an instance with the same FORMATTER used for parsing, so its
 * output always parses back.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ReserveDateTimeString(private val rawValue: String) : CharSequence by rawValue,
    Parcelable {

    // 初回アクセス時に rawValue を解析する
    val dateTime: ZonedDateTime by lazy {
        ZonedDateTime.parse(rawValue, FORMATTER)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getDateTimeValue(): ZonedDateTime = dateTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality compares text, so the same instant written with different offsets gives unequal
        // values.
        return (other as? ReserveDateTimeString)?.rawValue == rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    companion object {

        /**
         * The pattern requires exactly six fraction digits and an offset such as +09:00; with XXX,
         * a zero offset is written and read as Z.
         */
        private val FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern(
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
                Locale.JAPAN
            )

        @JvmField
        val CREATOR: Parcelable.Creator<ReserveDateTimeString> =
            object : Parcelable.Creator<ReserveDateTimeString> {

                override fun createFromParcel(parcel: Parcel): ReserveDateTimeString =
                    ReserveDateTimeString(parcel.readString()!!)

                override fun newArray(size: Int): Array<ReserveDateTimeString?> =
                    arrayOfNulls(size)
            }

        fun fromDateTime(dateTime: ZonedDateTime): ReserveDateTimeString {
            // The text keeps the ZonedDateTime's own offset; it is not converted to any zone
            // first.
            val rawValue = FORMATTER.format(dateTime)
            return ReserveDateTimeString(rawValue)
        }
    }

    object Adapter : JsonAdapter<ReserveDateTimeString>() {

        @ToJson
        override fun toJson(writer: JsonWriter, value: ReserveDateTimeString?) {
            writer.value(requireNotNull(value).rawValue)
        }

        @FromJson
        override fun fromJson(reader: JsonReader): ReserveDateTimeString? {
            val rawValue = reader.nextString()
            // No parsing happens here; errors are deferred to the lazy dateTime.
            return ReserveDateTimeString(rawValue)
        }
    }
}
