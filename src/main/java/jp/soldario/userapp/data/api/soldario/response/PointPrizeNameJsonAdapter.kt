/*
 * Converts PointPrizeName to and from a JSON object through Moshi. fromJson walks the object's
 * keys once, matches each against the options table and hands every value to the one shared string
 * adapter, skipping unknown keys. All three fields must end up non-null, or an exception is
 * thrown. toJson writes the three keys back in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PointPrizeNameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointPrizeName>() {
  /**
   * The order here fixes the branch numbers in fromJson: 0 is name, 1 is label and 2 is language,
   * and selectName gives -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): PointPrizeName {
    var name: String? = null
    var label: String? = null
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding JSON null fails at once here, apart from an absent key, which is
        // only caught after the loop.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each branch simply reassigns its
    // local.
    return PointPrizeName(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PointPrizeName?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PointPrizeName").append(')') }
}
