/*
 * Reads and writes one Prize.RankLabel, a label string and a language string, as a two-key JSON
 * object. It follows the same rules as the Name adapter: unknown keys are skipped, a null value is
 * rejected and absent keys stay at the constructor's values.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CurrentPrizeListResponse_Prize_RankLabelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrentPrizeListResponse.Prize.RankLabel>() {
  /**
   * Unlike the Name adapter, label is index 0 and language is index 1 here, and the when branches
   * in fromJson rely on that order.
   */
  private val options: Options = Options.of("label", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "label")

  override fun fromJson(reader: JsonReader): CurrentPrizeListResponse.Prize.RankLabel {
    var label: String? = null
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurrentPrizeListResponse.Prize.RankLabel().apply {
      this.label = label ?: this.label
      this.language = language ?: this.language
    }
  }

  /**
   * Both names are passed to the writer in a fixed order with label first, and a null argument
   * throws instead of producing output.
   */
  override fun toJson(writer: JsonWriter, value: CurrentPrizeListResponse.Prize.RankLabel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.endObject()
  }

  /**
   * Capacity 62 is the exact length: 21 for the prefix, 40 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CurrentPrizeListResponse.Prize.RankLabel")
          .append(')')
    }
}
