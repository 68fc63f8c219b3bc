/*
 * Reads and writes the Point part of an order's search condition as a JSON object with a single
 * location key. The value of that key is handled by the Location adapter obtained from Moshi.
 * fromJson collects the value while scanning keys and applies it to a default-constructed Point
 * after the object is closed; toJson writes it back.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_SearchCondition_PointJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOrderHistoryResponse.Order.SearchCondition.Point>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location")

    private val locationAdapter: JsonAdapter<GetOrderHistoryResponse.Order.SearchCondition.Point.Location> = moshi.adapter(GetOrderHistoryResponse.Order.SearchCondition.Point.Location::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.SearchCondition.Point {
        reader.beginObject()
        var location: GetOrderHistoryResponse.Order.SearchCondition.Point.Location? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for location is rejected through Util.unexpectedNull rather than
                // stored.
                0 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOrderHistoryResponse.Order.SearchCondition.Point().apply {
            // A missing location key leaves whatever the no-argument constructor set.
            this.location = location ?: this.location
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.SearchCondition.Point?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)

        writer.endObject()
    }

    override fun toString(): String {
        // 73 is the exact label length: 21 for the prefix, 51 for the type name and 1 for the
        // closing parenthesis.
        return buildString(73) {
            append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.SearchCondition.Point").append(')')
        }
    }
}
