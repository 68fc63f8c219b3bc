/*
 * Wraps an integer area section id with value equality and a Moshi adapter that reads and writes
 * it as a bare JSON number, not as an object.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/**
 * エリアセクションID
 */
@JsonClass(generateAdapter = false)
@Parcelize
class AreaSectionId(
    val rawValue: Int
) : Parcelable {

    companion object Adapter : JsonAdapter<AreaSectionId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): AreaSectionId? {
            // A JSON null gives a null id; any other non-number token, such as a quoted string,
            // fails with JsonDataException.
            return when(reader.peek()) {
                JsonReader.Token.NULL -> null
                JsonReader.Token.NUMBER -> AreaSectionId(reader.nextInt())
                else -> { throw JsonDataException() }
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: AreaSectionId?) {
            if(value == null) writer.nullValue() else writer.value(value.rawValue.toLong())
        }
    }

    /**
     * Two ids are equal exactly when their integers match, and hashCode and toString follow that
     * integer.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        return other is AreaSectionId && rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue.toString()
    }
}
