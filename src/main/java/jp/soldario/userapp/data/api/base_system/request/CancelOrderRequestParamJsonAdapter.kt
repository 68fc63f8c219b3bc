/*
 * Wraps a CancelOrderParam under the JSON key CancelOrder and reads and writes a one-field object.
 * The Kotlin property is cancelOrder but the JSON name is CancelOrder, which is why both names
 * appear in the error helpers. No parameter has a default, so there is no mask or reflective
 * constructor. The nested object goes to the CancelOrderParam adapter and the result is built
 * directly.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class CancelOrderRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelOrderRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CancelOrder")

  private val cancelOrderParamAdapter: JsonAdapter<CancelOrderParam> =
      moshi.adapter(CancelOrderParam::class.java, emptySet(), "cancelOrder")

  override fun toString(): String = "GeneratedJsonAdapter(CancelOrderRequestParam)"

  override fun fromJson(reader: JsonReader): CancelOrderRequestParam {
    var cancelOrder: CancelOrderParam? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // cancelOrder
          cancelOrder = cancelOrderParamAdapter.fromJson(reader)
          if (cancelOrder == null) {
            // A CancelOrder key that is present but null is rejected here; an absent one fails
            // below with missingProperty.
            throw com.squareup.moshi.`internal`.Util.unexpectedNull("cancelOrder", "CancelOrder", reader)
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
    return CancelOrderRequestParam(
        cancelOrder = cancelOrder ?: throw com.squareup.moshi.`internal`.Util.missingProperty("cancelOrder", "CancelOrder",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelOrderRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CancelOrder")
    cancelOrderParamAdapter.toJson(writer, value_.cancelOrder)
    writer.endObject()
  }
}
