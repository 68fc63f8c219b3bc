/*
 * Wraps a count of seconds, such as expires_in, with value equality and a Moshi adapter that reads
 * and writes it as a plain JSON number.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.oauth

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class Seconds(private val seconds: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Seconds

        return seconds == other.seconds
    }

    override fun hashCode() = seconds.hashCode()

    override fun toString() = seconds.toString()

    object Adapter : JsonAdapter<Seconds>() {

        @FromJson
        override fun fromJson(reader: JsonReader): Seconds {
            // nextInt throws on a fractional value or one outside the Int range, so 3600 reads but
            // 3600.5 fails.
            val rawValue = reader.nextInt()
            return Seconds(rawValue)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Seconds?) {
            requireNotNull(value)
            // A null value has already been rejected with IllegalArgumentException, and the Int is
            // widened to Long for the writer.
            writer.value(value.seconds.toLong())
        }

    }

}
