/*
 * Converts GetUserTotalDistanceResponse to and from a JSON object with one integer totalDistance.
 * The class has no constructor parameters, so reading creates a default instance. It then
 * overwrites only the fields whose keys were found.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class GetUserTotalDistanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserTotalDistanceResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalDistance")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalDistance")

    override fun toJson(writer: JsonWriter, value: GetUserTotalDistanceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("totalDistance")
        intAdapter.toJson(writer, value.totalDistance)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetUserTotalDistanceResponse {
        var totalDistance: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for totalDistance throws instead of leaving 0. If the key
                    // repeats, the last value wins.
                    totalDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDistance", "totalDistance", reader)
                }
            }
        }
        reader.endObject()

        // With {"totalDistance":1200} the result holds 1200. With {} the key is never read and 0
        // stays.
        return GetUserTotalDistanceResponse().apply {
            this.totalDistance = totalDistance ?: this.totalDistance
        }
    }

    /**
     * Capacity 50 is 21 for the prefix, 28 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(50)
        .append("GeneratedJsonAdapter(").append("GetUserTotalDistanceResponse").append(')')
        .toString()
}
