/*
 * Converts a JSON object with the keys lat, lon, area_section_id and address to and from
 * DestinationPoint. Reading walks the object's names once, matches each against the options table
 * by index and keeps each value in a nullable local. Only after the object is closed does it check
 * that all four were seen, so a key may appear anywhere in the object. Writing emits the four keys
 * in a fixed order through the same per-type adapters.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DestinationPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DestinationPoint>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "area_section_id",
            "address")

    /**
     * This one adapter reads and writes both lat and lon; the "lat" argument only labels it.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "lat")

    private val areaSectionIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "areaSectionId")

    private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): DestinationPoint {
        // Locals start as null so that after the loop an absent key can be told apart from a
        // present one; an explicit JSON null is rejected at once inside the loop instead.
        var localLat: Double? = null
        var localLon: Double? = null
        var localAreaSectionId: Int? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so the reader stays aligned; for
                    // example {"lat":1.0,"extra":[1,2],...} still reads, with "extra" ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> localLat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
                        "lat", reader)

                1 -> localLon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon",
                        "lon", reader)

                // Errors name the Kotlin property first and the JSON key second, which differ only
                // for area_section_id.
                2 -> localAreaSectionId = areaSectionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaSectionId", "area_section_id", reader)

                3 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins because each case overwrites its local.
        val lat = localLat ?: throw Util.missingProperty("lat", "lat", reader)
        val lon = localLon ?: throw Util.missingProperty("lon", "lon", reader)
        val areaSectionId = localAreaSectionId ?: throw Util.missingProperty("areaSectionId", "area_section_id", reader)
        return DestinationPoint(lat, lon, areaSectionId, address ?: throw Util.missingProperty("address", "address", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DestinationPoint?) {
        if (value_ == null) {
            // A null value cannot be written directly; wrapping this adapter with nullSafe()
            // handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("lat")
            doubleAdapter.toJson(writer, value_.lat)
            name("lon")
            doubleAdapter.toJson(writer, value_.lon)
            name("area_section_id")
            areaSectionIdAdapter.toJson(writer, value_.areaSectionId)
            name("address")
            addressAdapter.toJson(writer, value_.address)
            endObject()
        }
    }

    /**
     * The capacity of 38 equals the length of the resulting string, so the builder never has to
     * grow.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(").append("DestinationPoint").append(')').toString()
}
