/*
 * Reads and writes GetOrderHistoryRequestParams as an object with one key, GetOrderHistory, and
 * hands the nested value to the Body adapter obtained from Moshi. Reading skips unknown names and
 * requires the key to be present and non-null. Writing rejects a null value instead of producing
 * JSON null.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetOrderHistoryRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOrderHistoryRequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GetOrderHistory")

  private val bodyAdapter: JsonAdapter<GetOrderHistoryRequestParams.Body> = moshi
      .adapter(GetOrderHistoryRequestParams.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): GetOrderHistoryRequestParams {
    var body: GetOrderHistoryRequestParams.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null under GetOrderHistory fails here with unexpectedNull; if the key repeats,
          // the last value wins.
          body = bodyAdapter.fromJson(reader) ?: throw unexpectedNull("body", "GetOrderHistory",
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
    // A missing GetOrderHistory key is reported here through missingProperty, after the whole
    // object has been read.
    return GetOrderHistoryRequestParams(
        body = body ?: throw missingProperty("body", "GetOrderHistory", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetOrderHistoryRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GetOrderHistory")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * The capacity 50 is 21 for the prefix, 28 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetOrderHistoryRequestParams").append(')')
    }
}
