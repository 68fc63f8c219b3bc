/*
 * Wraps a member id string as a parcelable CharSequence whose equality, hash and toString all use
 * the raw text, with a Moshi adapter that maps it to a plain JSON string.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

@Parcelize
class CABMemberId(
    private val rawValue: String
) : CharSequence, Parcelable {

    override operator fun get(index: Int) = rawValue[index]

    override val length: Int
        get() = rawValue.length

    override fun subSequence(startIndex: Int, endIndex: Int) = rawValue.subSequence(startIndex, endIndex)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CABMemberId && rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    object Adapter : JsonAdapter<CABMemberId>() {
        @FromJson
        override fun fromJson(reader: JsonReader): CABMemberId? {
            return CABMemberId(
                reader.nextString()
            )
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: CABMemberId?) {
            // Null is rejected instead of being written as JSON null, which matches the reader,
            // since it doesn't accept null either.
            if(value == null) throw IllegalArgumentException("Required value was null.")
            writer.value(value.rawValue)
        }
    }
}
