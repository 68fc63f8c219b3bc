/*
 * Reads and writes OrderDispatchRequestParam as a JSON object with the single key "OrderDispatch".
 * The inner value is handed to the adapter that Moshi supplies for Body. fromJson scans the keys
 * and skips any it does not know. It fails if the key is absent or its value is null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

/**
 * Moshi's generated adapter for [OrderDispatchRequestParam] (missing from the sources): the body under its one key
 * "OrderDispatch", as the other request wrappers of this package are written.
 */
class OrderDispatchRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDispatchRequestParam>() {
  /**
   * selectName returns index 0 for "OrderDispatch" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("OrderDispatch")

  private val bodyAdapter: JsonAdapter<OrderDispatchRequestParam.Body> =
      moshi.adapter(OrderDispatchRequestParam.Body::class.java, emptySet(), "body")

  override fun toString(): String = "GeneratedJsonAdapter(OrderDispatchRequestParam)"

  override fun fromJson(reader: JsonReader): OrderDispatchRequestParam {
    // Stays null until the key is seen. If the key appears twice, the last value wins.
    var body: OrderDispatchRequestParam.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body = bodyAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.`internal`.Util.unexpectedNull("body", "OrderDispatch", reader)
        -1 -> {
          // Unknown keys and their whole values are discarded, so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with body still null only when "OrderDispatch" never appeared, which raises an error
    // instead of returning.
    return OrderDispatchRequestParam(
        body = body ?: throw com.squareup.moshi.`internal`.Util.missingProperty("body", "OrderDispatch", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderDispatchRequestParam?) {
    // A null value is rejected here. Nullable handling needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OrderDispatch")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
