/*
 * Wraps a CancelSearchingOrderRequestParam.Body under the JSON key CancelSearchingOrder. fromJson
 * skips any other keys and hands the nested object to the Body adapter obtained from Moshi. It
 * builds the result directly because the single parameter has no default. toJson throws on a null
 * value and otherwise writes the wrapper and passes the body to the same adapter.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class CancelSearchingOrderRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelSearchingOrderRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CancelSearchingOrder")

  private val bodyAdapter: JsonAdapter<CancelSearchingOrderRequestParam.Body> =
      moshi.adapter(CancelSearchingOrderRequestParam.Body::class.java, emptySet(), "body")

  override fun toString(): String = "GeneratedJsonAdapter(CancelSearchingOrderRequestParam)"

  override fun fromJson(reader: JsonReader): CancelSearchingOrderRequestParam {
    var body: CancelSearchingOrderRequestParam.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // body
          body = bodyAdapter.fromJson(reader)
          if (body == null) {
            // An explicit null fails here with unexpectedNull. A missing CancelSearchingOrder key
            // fails after endObject with missingProperty. Both errors name the property body and
            // the JSON key.
            throw com.squareup.moshi.`internal`.Util.unexpectedNull("body", "CancelSearchingOrder", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CancelSearchingOrderRequestParam(
        body = body ?: throw com.squareup.moshi.`internal`.Util.missingProperty("body", "CancelSearchingOrder", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelSearchingOrderRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CancelSearchingOrder")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
