/*
 * Reads and writes AddFavoriteLocationResponse as a JSON object with one required key,
 * "locationId". Its value is converted by the LocationId adapter that the given Moshi supplies.
 * fromJson skips every other key and throws if the key is missing or null, and toJson writes the
 * key back under the same name.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util

import jp.soldario.userapp.domain.model.LocationId

class AddFavoriteLocationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddFavoriteLocationResponse>() {

    private val options =
        JsonReader.Options.of("locationId")

    private val adapter = moshi.adapter<LocationId>(
        LocationId::class.java,
        emptySet(),
        "locationId"
    )

    override fun fromJson(reader: JsonReader): AddFavoriteLocationResponse {
        var locationId: LocationId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the LocationId adapter counts as a JSON null and throws. A repeated
                // key keeps its last value.
                0 -> locationId = adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "locationId",
                    "locationId",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws only when no "locationId" key appeared at all, and only after the closing brace
        // has been consumed.
        return AddFavoriteLocationResponse(
            locationId = locationId ?: throw Util.missingProperty(
                "locationId",
                "locationId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AddFavoriteLocationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationId")
        adapter.toJson(writer, value.locationId)
        writer.endObject()
    }

    /**
     * 49 is 21 for the prefix, 27 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AddFavoriteLocationResponse").append(')')
    }
}
