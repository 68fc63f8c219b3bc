/*
 * Maps a JSON object to and from DeparturePointRequestParam with Moshi's streaming reader and
 * writer. fromJson matches each key by index against options and keeps each value in a nullable
 * local. Only after the object closes does it build the result, or throw for a required key that
 * never appeared. toJson writes all five keys in one fixed order through the same adapters. Only
 * pickup_location may be absent or null.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DeparturePointRequestParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeparturePointRequestParam>() {
    /**
     * The when in fromJson relies on this index order: lat 0, lon 1, area_section_id 2, address 3,
     * pickup_location 4, and any other key -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lat", "lon", "area_section_id", "address", "pickup_location")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "areaSectionId")

    private val addressAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")

    private val pickupLocationAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pickupLocation")

    override fun fromJson(reader: JsonReader): DeparturePointRequestParam {
        // Null here means the key has not been read yet; a repeated key simply overwrites the
        // earlier value.
        var lat: Double? = null
        var lon: Double? = null
        var areaSectionId: Int? = null
        var address: String? = null
        var pickupLocation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on a required key fails at once, and the error names both the
                // property and the JSON key.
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

                // There is no null check here, so an explicit null and a missing key both leave
                // pickupLocation null.
                4 -> pickupLocation = pickupLocationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must run first;
                    // skipValue then drops the whole value, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeparturePointRequestParam(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            areaSectionId = areaSectionId
                ?: throw Util.missingProperty("areaSectionId", "area_section_id", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            pickupLocation = pickupLocation
        )
    }

    override fun toJson(writer: JsonWriter, value: DeparturePointRequestParam?) {
        if (value == null) {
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
        writer.name("pickup_location")
        // The key is written even when pickupLocation is null, and that null is passed to the
        // String adapter rather than skipped here.
        pickupLocationAdapter.toJson(writer, value.pickupLocation)
        writer.endObject()
    }

    /**
     * Capacity 48 is exactly the 21 + 26 + 1 characters appended.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DeparturePointRequestParam").append(')')
    }
}
