/*
 * Reads and writes PrefectureListResponse.DisplayName, an object with one required string key, en.
 * Unknown keys are skipped, and a missing or null en fails the whole read.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PrefectureListResponse_DisplayNameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrefectureListResponse.DisplayName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("en")

  /**
   * Typed as a non-null String, so each result is checked with an elvis throw instead of being
   * accepted as null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "en")

  override fun fromJson(reader: JsonReader): PrefectureListResponse.DisplayName {
    reader.beginObject()
    var en: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for en throws unexpectedNull at once, and a repeated en key overwrites the
        // earlier value.
        0 -> en = stringAdapter.fromJson(reader) ?: throw unexpectedNull("en", "en", reader)
      }
    }
    reader.endObject()
    // en is still null here only if the key never appeared, which throws missingProperty. For
    // example, {"other":1} fails here after the unknown key is skipped.
    return PrefectureListResponse.DisplayName(
        en ?: throw missingProperty("en", "en", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrefectureListResponse.DisplayName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en")
    stringAdapter.toJson(writer, value_.en)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PrefectureListResponse.DisplayName")
      append(')') }
}
