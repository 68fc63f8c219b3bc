/*
 * Reads and writes TextHistoryMessageParameter as a JSON object with an integer index and a string
 * value, each passed to an adapter from the supplied Moshi instance. When reading, both keys are
 * required and must be non-null, and unknown keys are skipped. Writing always emits index first
 * and then value.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextHistoryMessageParameterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextHistoryMessageParameter>() {
  /**
   * selectName yields 0 for index and 1 for value, which matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "value")

  private val indexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): TextHistoryMessageParameter {
    var index: Int? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> index = indexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        1 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"index": 2, "value": "abc"} this returns TextHistoryMessageParameter(index = 2,
    // value = "abc"). Input with only index throws a missing-property error for value.
    return TextHistoryMessageParameter(
        index = index ?: throw Util.missingProperty("index", "index", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * A null argument throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TextHistoryMessageParameter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    indexAdapter.toJson(writer, value_.index)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TextHistoryMessageParameter)"
}
