/*
 * Converts Location between a JSON object with numeric lat and lon keys and a Location instance,
 * reading both through one primitive double adapter. fromJson accepts the keys in any order and
 * applies them to a default-constructed Location only after endObject. toJson always writes lat
 * before lon.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_SearchCondition_Point_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOrderHistoryResponse.Order.SearchCondition.Point.Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    /**
     * Requesting the primitive double type selects Moshi's double adapter without null handling;
     * the one instance is reused for both coordinates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.SearchCondition.Point.Location {
        reader.beginObject()
        var lat: Double? = null
        var lon: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for either coordinate ends parsing with an error naming the field,
                // whereas a missing key keeps the constructor's default below.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOrderHistoryResponse.Order.SearchCondition.Point.Location().apply {
            this.lat = lat ?: this.lat
            this.lon = lon ?: this.lon
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.SearchCondition.Point.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)

        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)

        writer.endObject()
    }

    override fun toString(): String {
        // 82 is the exact label length: 21 prefix characters, the 60-character type name and the
        // closing parenthesis.
        return buildString(82) {
            append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.SearchCondition.Point.Location").append(')')
        }
    }
}
