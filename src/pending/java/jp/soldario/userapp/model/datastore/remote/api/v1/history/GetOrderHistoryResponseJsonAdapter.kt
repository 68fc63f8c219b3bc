/*
 * Converts GetOrderHistoryResponse to and from a JSON object whose only known key is orders; the
 * list and each Order inside it are handled by an adapter obtained from Moshi.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.remote.api.v1.history.GetOrderHistoryResponse.Order

class GetOrderHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orders")

  private val listOfOrderAdapter: JsonAdapter<List<Order>> =
      moshi.adapter<List<Order>>(Types.newParameterizedType(MutableList::class.java, Order::class.java), emptySet(), "orders")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): GetOrderHistoryResponse {
    var `result`: GetOrderHistoryResponse? = null
    reader.beginObject()
    // Stays null until the key is read; if orders appears twice, the later list replaces the
    // earlier one.
    var orders: List<Order>? = null
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        // An explicit null for orders throws unexpectedNull here, while a missing key is caught
        // after endObject by missingProperty, so the result never holds a null list.
        0 -> orders = listOfOrderAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orders", "orders", reader)
      }
    }
    reader.endObject()
    `result` = GetOrderHistoryResponse(
      orders = orders ?: throw Util.missingProperty("orders", "orders", reader)
    )
    return `result`
  }

  /**
   * A null response throws instead of being written; wrapping with nullSafe() is needed for that.
   */
  override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    listOfOrderAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }
}
