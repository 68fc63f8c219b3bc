package jp.soldario.userapp.domain.model

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/**
 * The member id of a registered credit card, usable as a CharSequence.
 */
@Parcelize
class ZenmeDexMemberId(
    private val rawValue: String
) : CharSequence, Parcelable {

    override operator fun get(index: Int) = rawValue[index]

    override val length: Int
        get() = rawValue.length

    override fun subSequence(startIndex: Int, endIndex: Int) = rawValue.subSequence(startIndex, endIndex)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ZenmeDexMemberId && rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    object Adapter : JsonAdapter<ZenmeDexMemberId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): ZenmeDexMemberId? {
            return ZenmeDexMemberId(
                reader.nextString()
            )
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: ZenmeDexMemberId?) {
            if (value == null) throw IllegalArgumentException("Required value was null.")
            writer.value(value.rawValue)
        }
    }
}
