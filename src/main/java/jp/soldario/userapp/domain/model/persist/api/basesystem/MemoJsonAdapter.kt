/*
 * Converts Memo to and from a JSON object with the required members "index" (integer) and "text"
 * (string). Reading accepts the members in any order, skips unknown ones, and lets a repeated
 * member overwrite the earlier one. Writing always emits index, then text.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Memo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("index", "text")

  /**
   * The primitive int adapter reads index, and the local Int? holder below only tracks whether a
   * value has been seen yet.
   */
  private val indexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "index")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): Memo {
    // Both holders start null so that the end of the loop can tell a missing member from a present
    // one.
    var index: Int? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> index = indexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
        1 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // index is checked before text, so {"text": "a"} fails with index missing, and {} also reports
    // index.
    return Memo(
        index = index ?: throw Util.missingProperty("index", "index", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: Memo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    indexAdapter.toJson(writer, value_.index)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * 26 = 21 prefix characters + 4 for "Memo" + 1 parenthesis.
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Memo").append(')')
  }
}
