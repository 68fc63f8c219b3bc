/*
 * Converts a JSON object with "type" and "detail" to and from TargetPaymentMethod. fromJson skips
 * unknown keys, requires type, and leaves detail null when it is absent. toJson writes type and
 * then detail.
 */
package jp.soldario.userapp.data.api.expense.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TargetPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<TargetPaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "detail")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val detailAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "detail")

  override fun toString(): String = "GeneratedJsonAdapter(" + "TargetPaymentMethod" + ")"

  override fun fromJson(reader: JsonReader): TargetPaymentMethod {
    var type: String? = null
    var detail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "type" and 1 is "detail", matching the order in options. An explicit null type
      // fails here, and an absent one fails at construction.
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> detail = detailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TargetPaymentMethod(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        detail = detail
    )
  }

  override fun toJson(writer: JsonWriter, value: TargetPaymentMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    // With a null detail, whether the key appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("detail")
    detailAdapter.toJson(writer, value.detail)
    writer.endObject()
  }
}
