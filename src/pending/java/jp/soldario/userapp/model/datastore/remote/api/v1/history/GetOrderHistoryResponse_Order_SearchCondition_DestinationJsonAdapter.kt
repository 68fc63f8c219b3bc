/*
 * Reads and writes a GetOrderHistoryResponse.Order.SearchCondition.Destination as a JSON object
 * with an address string, a nested point, and two integers, index and isLandmark, which share one
 * Int adapter. Every recognized key rejects JSON null, unknown keys are skipped, and absent keys
 * keep the values of a freshly constructed Destination. In both directions, isLandmark is reached
 * through setLandmark and isLandmark() rather than a plain property.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class
        GetOrderHistoryResponse_Order_SearchCondition_DestinationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrderHistoryResponse.Order.SearchCondition.Destination>() {
    // Indexes 0 to 3 of these names select the when branches in fromJson, so the list and the
    // branches must stay in the same order.
    private val options: JsonReader.Options = JsonReader.Options.of("destinationAddress",
        "destinationPoint", "index", "isLandmark")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "destinationAddress")

    // Nested points are delegated to the adapter Moshi returns for SearchCondition.Point, which is
    // a different type from Order.Point.
    private val pointAdapter:
            JsonAdapter<GetOrderHistoryResponse.Order.SearchCondition.Point> =
        moshi.adapter(GetOrderHistoryResponse.Order.SearchCondition.Point::class.java, emptySet(),
            "destinationPoint")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "index")

    // 79 = 21 for the prefix + 57 for the type name + 1 for the parenthesis.
    override fun toString(): String = buildString(79) {
        append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.SearchCondition.Destination").append(')')
    }

    override
    fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.SearchCondition.Destination {
        var destinationAddress: String? = null
        var destinationPoint: GetOrderHistoryResponse.Order.SearchCondition.Point? = null
        var index: Int? = null
        // isLandmark is read as an integer like index, so a JSON boolean here fails in the Int
        // adapter.
        var isLandmark: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    destinationAddress = stringAdapter.fromJson(reader)
                    if (destinationAddress == null) {
                        // The exception reports the property and the reader's path to the failing
                        // value.
                        throw Util.unexpectedNull("destinationAddress", "destinationAddress", reader)
                    }
                }
                1 -> {
                    destinationPoint = pointAdapter.fromJson(reader)
                    if (destinationPoint == null) {
                        throw Util.unexpectedNull("destinationPoint", "destinationPoint", reader)
                    }
                }
                2 -> {
                    index = intAdapter.fromJson(reader)
                    if (index == null) {
                        throw Util.unexpectedNull("index", "index", reader)
                    }
                }
                3 -> {
                    isLandmark = intAdapter.fromJson(reader)
                    if (isLandmark == null) {
                        throw Util.unexpectedNull("isLandmark", "isLandmark", reader)
                    }
                }
            }
        }
        reader.endObject()
        return GetOrderHistoryResponse.Order.SearchCondition.Destination().apply {
            this.destinationAddress = destinationAddress ?: this.destinationAddress
            this.destinationPoint = destinationPoint ?: this.destinationPoint
            this.index = index ?: this.index
            // The fallback reads the constructor's value back through isLandmark(), so a missing
            // key calls setLandmark with an unchanged value.
            this.setLandmark(isLandmark ?: this.isLandmark())
        }
    }

    override
    fun toJson(writer: JsonWriter,
        value_: GetOrderHistoryResponse.Order.SearchCondition.Destination?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destinationAddress")
        stringAdapter.toJson(writer, value_.destinationAddress)
        writer.name("destinationPoint")
        pointAdapter.toJson(writer, value_.destinationPoint)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("isLandmark")
        // Keys are written in options order, and every call emits all four, taking isLandmark from
        // its accessor.
        intAdapter.toJson(writer, value_.isLandmark())
        writer.endObject()
    }
}
