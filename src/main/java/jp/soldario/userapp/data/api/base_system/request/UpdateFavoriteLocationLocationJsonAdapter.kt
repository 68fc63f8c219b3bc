/*
 * Reads and writes UpdateFavoriteLocationLocation as a JSON object with numeric "lat" and "lon"
 * keys. fromJson accepts the two keys in either order, ignores any others and builds the object
 * after endObject, while toJson always writes lat, then lon.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class UpdateFavoriteLocationLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateFavoriteLocationLocation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("lat", "lon")

    /**
     * One Double adapter serves both coordinates, since both are non-null doubles.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): UpdateFavoriteLocationLocation {
        var lat: Double? = null
        var lon: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for lat and 1 for lon. For example, {"lon":2.5,"lat":1.5} sets
            // lon first and then lat, with the same result as the reverse order.
            when (reader.selectName(options)) {
                0 -> {
                    lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lat",
                        "lat",
                        reader,
                    )
                }

                1 -> {
                    lon = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lon",
                        "lon",
                        reader,
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for either key already failed with unexpectedNull, so only an absent key
        // reaches missingProperty here, with lat checked before lon.
        return UpdateFavoriteLocationLocation(
            lat = lat ?: throw missingProperty("lat", "lat", reader),
            lon = lon ?: throw missingProperty("lon", "lon", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateFavoriteLocationLocation?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(")
                .append("UpdateFavoriteLocationLocation")
                .append(')')
        }
}
