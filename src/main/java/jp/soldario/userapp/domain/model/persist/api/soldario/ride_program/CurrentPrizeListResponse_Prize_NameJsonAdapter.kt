/*
 * Reads and writes one Prize.Name, a language string and a name string, as a two-key JSON object.
 * Unknown keys are skipped, and a null from the String adapter for either key throws. A key that
 * is absent keeps the value a new Name starts with.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CurrentPrizeListResponse_Prize_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrentPrizeListResponse.Prize.Name>() {
  /**
   * Index 0 maps to language and index 1 to name in the when of fromJson, so this order must match
   * those branches.
   */
  private val options: Options = Options.of("language", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "language")

  override fun fromJson(reader: JsonReader): CurrentPrizeListResponse.Prize.Name {
    var language: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"name":"X"}, only name is overwritten, and language keeps whatever a freshly
    // built Name holds.
    return CurrentPrizeListResponse.Prize.Name().apply {
      this.language = language ?: this.language
      this.name = name ?: this.name
    }
  }

  override fun toJson(writer: JsonWriter, value: CurrentPrizeListResponse.Prize.Name?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * Capacity 57 is the exact length of the label: 21 for the prefix, 35 for the type name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CurrentPrizeListResponse.Prize.Name").append(')')
    }
}
