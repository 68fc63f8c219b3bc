/*
 * Converts GetOrderHistoryResponse.Order.Destination to and from a JSON object with two keys,
 * destinationPoint and specifiedDestinationAddress. Each value is handled by an adapter obtained
 * from the Moshi instance at construction. toJson writes both keys in a fixed order. fromJson
 * reads keys in any order, skips unknown keys and rejects explicit nulls. It then copies whatever
 * it read onto a freshly constructed Destination, so absent keys keep that object's own defaults.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_DestinationJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderHistoryResponse.Order.Destination>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson
     * depend on this order; reordering or inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("destinationPoint", "specifiedDestinationAddress")
    private val pointAdapter: JsonAdapter<GetOrderHistoryResponse.Order.Point> = moshi.adapter(GetOrderHistoryResponse.Order.Point::class.java, emptySet(), "destinationPoint")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "specifiedDestinationAddress")
    public override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.Destination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destinationPoint")
        pointAdapter.toJson(writer, value_.destinationPoint)
        writer.name("specifiedDestinationAddress")
        stringAdapter.toJson(writer, value_.specifiedDestinationAddress)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.Destination {
        var point: GetOrderHistoryResponse.Order.Point? = null
        var string: String? = null
        reader.beginObject()
        // If a key appears twice in one object, it is read twice and the later value replaces the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    point = this.pointAdapter.fromJson(reader)
                    if (point == null) {
                        throw Util.unexpectedNull("destinationPoint", "destinationPoint", reader)
                    }
                }
                1 -> {
                    string = this.stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("specifiedDestinationAddress", "specifiedDestinationAddress", reader)
                    }
                }
            }
        }
        reader.endObject()
        // point and string can still be null here only when their key never appeared, because an
        // explicit JSON null has already thrown. In that case the elvis keeps the value
        // Destination() set. For example, {"specifiedDestinationAddress":"x"} yields the default
        // destinationPoint and the address x.
        return run {
            val it: GetOrderHistoryResponse.Order.Destination = GetOrderHistoryResponse.Order.Destination()
            it.destinationPoint = point ?: it.destinationPoint
            it.specifiedDestinationAddress = string ?: it.specifiedDestinationAddress
            it
        }
    }

    /**
     * The capacity 63 is the exact length of the result: 21 characters of prefix, 41 of type name
     * and 1 closing parenthesis, so the builder never has to grow.
     */
    override fun toString(): String {
        return StringBuilder(63).append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.Destination").append(')').toString()
    }
}
