/*
 * Reads and writes a GetOrderHistoryResponse.Order.Point.Location as a JSON object with numeric
 * "lat" and "lon" keys, both decoded through one shared Double adapter. Unknown keys are skipped
 * and explicit nulls are rejected. A missing coordinate keeps the value the Location constructor
 * gives it.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetOrderHistoryResponse_Order_Point_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrderHistoryResponse.Order.Point.Location>() {
    /**
     * Positions matter: selectName returns 0 for "lat" and 1 for "lon", matching the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "lat")

    /**
     * 66 = 21 for the prefix + 44 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.Point.Location").append(')')
    }

    override
    fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.Point.Location {
        // A local that is still null after the loop means its key never appeared.
        var lat: Double? = null
        var lon: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lat = doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }
                }
                1 -> {
                    lon = doubleAdapter.fromJson(reader)
                    if (lon == null) {
                        throw Util.unexpectedNull("lon", "lon", reader)
                    }
                }
            }
        }
        reader.endObject()
        return GetOrderHistoryResponse.Order.Point.Location().apply {
            // For input {"lat": 35.0} only lat is replaced, and lon keeps its constructor value.
            this.lat = lat ?: this.lat
            this.lon = lon ?: this.lon
        }
    }

    override
    fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.Point.Location?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }
}
