/*
 * Reads and writes UpdateFavoriteLocationFavoritePoint as a JSON object with one "location" key,
 * and hands the nested coordinates to the adapter Moshi supplies for
 * UpdateFavoriteLocationLocation. fromJson scans every key, keeps the value in a local and builds
 * the object only after endObject; toJson writes the single key. The nested adapter is looked up
 * once in the constructor, so the Moshi instance must be able to supply it at that point.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class UpdateFavoriteLocationFavoritePointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateFavoriteLocationFavoritePoint>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("location")

    private val locationAdapter: JsonAdapter<UpdateFavoriteLocationLocation> =
        moshi.adapter(
            UpdateFavoriteLocationLocation::class.java,
            emptySet(),
            "location",
        )

    override fun fromJson(reader: JsonReader): UpdateFavoriteLocationFavoritePoint {
        var location: UpdateFavoriteLocationLocation? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "location" and -1 for any other key, and a repeated
            // "location" overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    location =
                        locationAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "location",
                                "location",
                                reader,
                            )
                }

                -1 -> {
                    // On -1 the name is still unread, so it must be skipped before its value;
                    // unknown keys are ignored this way.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null already failed above with unexpectedNull, so only an absent key
        // fails here, with missingProperty.
        return UpdateFavoriteLocationFavoritePoint(
            location = location ?: throw missingProperty(
                "location",
                "location",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateFavoriteLocationFavoritePoint?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(")
                .append("UpdateFavoriteLocationFavoritePoint")
                .append(')')
        }
}
