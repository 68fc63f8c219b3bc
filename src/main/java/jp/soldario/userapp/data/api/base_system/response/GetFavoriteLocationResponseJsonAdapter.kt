/*
 * Converts GetFavoriteLocationResponse to and from a JSON object with a single "locations" key.
 * The list itself is handled by an adapter that Moshi builds for List<FavoriteLocation>. Reading
 * is strict: the key must be present and non-null, while unknown keys are skipped.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetFavoriteLocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetFavoriteLocationResponse>() {
    /**
     * Index 0 in this table is what selectName returns for "locations", and the when branch in
     * fromJson depends on that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locations")

    /**
     * Resolved once at construction, so each element is read and written by whatever adapter the
     * shared Moshi instance has for FavoriteLocation.
     */
    private val listAdapter: JsonAdapter<List<FavoriteLocation>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FavoriteLocation::class.java), emptySet(), "locations"
    )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetFavoriteLocationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetFavoriteLocationResponse = reader.run {
        beginObject()
        var locations1: List<FavoriteLocation>? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null here fails at once via unexpectedNull instead of leaving
                    // locations1 unset. If the key repeats, the later value overwrites the earlier
                    // one.
                    locations1 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "locations", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue
                    // discards its whole value, nested arrays or objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }

        endObject()

        // Reached only after the whole object is consumed, so a missing key is reported here via
        // missingProperty. An empty array is accepted as an empty list.
        var result = GetFavoriteLocationResponse(
            locations = locations1 ?: throw Util.missingProperty("locations", "locations", reader)
        )

        result
    }

    override fun toJson(writer: JsonWriter, value_: GetFavoriteLocationResponse?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null; callers needing that must use the
            // nullSafe wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        listAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }
}
