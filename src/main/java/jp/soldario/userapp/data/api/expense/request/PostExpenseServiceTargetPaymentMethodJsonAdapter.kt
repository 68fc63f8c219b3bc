/*
 * Converts a JSON object with "type" and "detail" keys to and from
 * PostExpenseServiceTargetPaymentMethod, using Moshi's String adapters for both values. fromJson
 * streams through the object, collects each key into a local, and builds the object only after
 * endObject, so the required type is checked once the whole object has been read. toJson writes
 * type and then detail.
 */
package jp.soldario.userapp.data.api.expense.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostExpenseServiceTargetPaymentMethodJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostExpenseServiceTargetPaymentMethod>() {
  /**
   * selectName returns the key's index in this list, so branch 0 is "type", 1 is "detail" and -1
   * is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "detail")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "type")

  private val detailAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "detail")

  override fun toString(): String =
      "GeneratedJsonAdapter(" + "PostExpenseServiceTargetPaymentMethod" + ")"

  override fun fromJson(reader: JsonReader): PostExpenseServiceTargetPaymentMethod {
    var type: String? = null
    var detail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for type fails here, while an absent type fails later at construction.
        // If a key is repeated, its last value is kept.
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
    return PostExpenseServiceTargetPaymentMethod(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        detail = detail
    )
  }

  override fun toJson(writer: JsonWriter, value: PostExpenseServiceTargetPaymentMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("detail")
    detailAdapter.toJson(writer, value.detail)
    writer.endObject()
  }
}
