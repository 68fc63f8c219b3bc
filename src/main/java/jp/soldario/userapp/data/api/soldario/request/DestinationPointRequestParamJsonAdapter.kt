/*
 * Reads and writes DestinationPointRequestParam as a JSON object of lat, lon, area_section_id and
 * address, using Moshi. fromJson collects each recognised key into a nullable local and skips
 * unknown ones. Once the object is closed it builds the result, failing if any of the four keys
 * was null or absent. toJson emits the same four keys in a fixed order. Unlike the departure
 * adapter it has no pickup_location entry, so that key in input is skipped as unknown.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DestinationPointRequestParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DestinationPointRequestParam>() {
    /**
     * selectName returns each key's position here, 0 to 3, and -1 for anything else, and the when
     * branches follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lat", "lon", "area_section_id", "address")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "areaSectionId")

    private val addressAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): DestinationPointRequestParam {
        // Locals start null so that a key still unread after the loop is reported as missing
        // rather than given a default.
        var lat: Double? = null
        var lon: Double? = null
        var areaSectionId: Int? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lat",
                    "lat",
                    reader
                )
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lon",
                    "lon",
                    reader
                )
                2 -> areaSectionId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "areaSectionId",
                        "area_section_id",
                        reader
                    )
                3 -> address =
                    addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address",
                        "address",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName has to run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input that lacks address throws missingProperty naming "address", even when
        // the other three keys are valid.
        return DestinationPointRequestParam(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            areaSectionId = areaSectionId
                ?: throw Util.missingProperty("areaSectionId", "area_section_id", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DestinationPointRequestParam?) {
        if (value == null) {
            // Null values are refused here; nulls must be written through a nullSafe() wrapper
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.name("area_section_id")
        intAdapter.toJson(writer, value.areaSectionId)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    /**
     * Capacity 50 fits the 21 + 28 + 1 appended characters exactly.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DestinationPointRequestParam").append(')')
    }
}
