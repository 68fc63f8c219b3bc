/*
 * Converts a GetOrderHistoryResponse.Order.Point to and from a JSON object whose only recognized
 * key is "location", delegating the nested value to the Location adapter obtained from the
 * supplied Moshi. Reading starts from a freshly constructed Point and replaces its location only
 * when the key is present.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetOrderHistoryResponse_Order_PointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrderHistoryResponse.Order.Point>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location")

    private val locationAdapter: JsonAdapter<GetOrderHistoryResponse.Order.Point.Location> =
        moshi.adapter(GetOrderHistoryResponse.Order.Point.Location::class.java, emptySet(), "location")

    /**
     * Capacity 57 is the exact result length: 21 characters of prefix, 35 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.Point").append(')')
    }

    override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.Point {
        var location: GetOrderHistoryResponse.Order.Point.Location? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipValue()
                }
                0 -> {
                    location = locationAdapter.fromJson(reader)
                    // An explicit JSON null raises a JsonDataException, while an absent key is not
                    // an error.
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }
            }
        }
        reader.endObject()
        return GetOrderHistoryResponse.Order.Point().apply {
            // A missing key leaves the constructor's default location in place.
            this.location = location ?: this.location
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.Point?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
