/*
 * Converts between JSON and DeparturePoint. fromJson reads keys in any order into nullable locals
 * and skips unknown keys. After the object closes, it requires lat, lon, area_section_id and
 * address, while pickup_location may be absent or null. toJson writes all five keys in a fixed
 * order. Adapters are looked up once in the constructor and reused, and lat and lon share one
 * Double adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeparturePointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeparturePoint>() {
    /**
     * A key's position in this list is the index matched in fromJson, so 0 is lat and 4 is
     * pickup_location.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon",
        "area_section_id", "address", "pickup_location")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "lat")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "areaSectionId")

    private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "address")

    /**
     * This differs from addressAdapter only in its declared nullable type, which lets
     * pickup_location take null without the check the other fields apply.
     */
    private val pickupLocationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pickupLocation")

    override fun fromJson(reader: JsonReader): DeparturePoint {
        var lat: Double? = null
        var lon: Double? = null
        var areaSectionId: Int? = null
        var address: String? = null
        var pickupLocation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both it and its value are
                    // skipped before moving on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
                        "lat", reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon",
                        "lon", reader)
                2 -> areaSectionId = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("areaSectionId", "area_section_id", reader)
                3 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader)
                // There is no null check here: {"pickup_location":null} and a missing key both
                // give pickupLocation = null.
                4 -> pickupLocation = pickupLocationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent required key fails here, checked in argument order: lat comes before lon, so
        // an empty object {} reports lat.
        return DeparturePoint(
                lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
                lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
                areaSectionId = areaSectionId ?: throw Util.missingProperty("areaSectionId",
                        "area_section_id", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                pickupLocation = pickupLocation
        )
    }

    override fun toJson(writer: JsonWriter, value: DeparturePoint?) {
        // A null DeparturePoint is refused; wrap the adapter with nullSafe() to allow it.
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
        // The pickup_location key is always emitted, even when pickupLocation is null.
        pickupLocationAdapter.toJson(writer, value.pickupLocation)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("DeparturePoint").append(')')
        }
}
