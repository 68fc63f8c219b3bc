/*
 * Converts between a JSON object and GetOrderHistoryResponse with Moshi. fromJson scans the keys
 * and passes the orders array to a list adapter taken from the Moshi instance. It builds the
 * response only after the object closes, and toJson writes the same single key back.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOrderHistoryResponse>() {
  /**
   * selectName returns 0 for "orders" and -1 for any other key, so unknown keys are skipped rather
   * than rejected.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orders")

  private val ordersAdapter: JsonAdapter<List<OrderResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderResponse::class.java),
      emptySet(), "orders")

  override fun fromJson(reader: JsonReader): GetOrderHistoryResponse {
    var orders: List<OrderResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null fails here, and a repeated orders key overwrites the earlier list.
            orders = ordersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders", "orders",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing orders key is only detected after endObject, so key order in the input never
    // matters.
    return GetOrderHistoryResponse(
        orders = orders ?: throw Util.missingProperty("orders", "orders", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    ordersAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length: 21 for the prefix, 23 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse").append(')')
  }
}
