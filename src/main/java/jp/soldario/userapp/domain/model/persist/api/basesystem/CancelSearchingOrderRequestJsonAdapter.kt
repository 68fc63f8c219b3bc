/*
 * Reads and writes CancelSearchingOrderRequest as a JSON object whose only known key,
 * CancelSearchingOrder, holds the nested Body. The Body's own fields are handled by the adapter
 * obtained from Moshi. Because the Kotlin property is named body, error messages report both that
 * name and the JSON key.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [CancelSearchingOrderRequest].
 */
class CancelSearchingOrderRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CancelSearchingOrderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CancelSearchingOrder")

  private val bodyAdapter: JsonAdapter<CancelSearchingOrderRequest.Body> =
      moshi.adapter<CancelSearchingOrderRequest.Body>(CancelSearchingOrderRequest.Body::class.java,
      emptySet(), "body")

  override fun fromJson(reader: JsonReader): CancelSearchingOrderRequest {
    var body: CancelSearchingOrderRequest.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The wrapper is mandatory: a JSON null here throws at once, and if the key never appears,
        // the check after endObject throws instead.
        0 -> {
          body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
              "CancelSearchingOrder", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CancelSearchingOrderRequest(
        body = body ?: throw Util.missingProperty("body", "CancelSearchingOrder", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelSearchingOrderRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CancelSearchingOrder")
    // Body is written through its own adapter, so appKey and orderNo end up one level down, as in
    // {"CancelSearchingOrder":{"appKey":…,"orderNo":…}}.
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CancelSearchingOrderRequest").append(')') }
}
