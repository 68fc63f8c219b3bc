/*
 * Maps a JSON object holding "ja" and "en" strings to and from SuggestPlacesResponse.Names, using
 * one String adapter for both keys. On read both keys must be present and non-null, and extra keys
 * are skipped. On write both keys are always emitted, "ja" then "en".
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SuggestPlacesResponse_NamesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestPlacesResponse.Names>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ja", "en")

  /**
   * Serves both "ja" and "en" reads and writes; the field name given here does not limit which key
   * it decodes.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ja")

  override fun fromJson(reader: JsonReader): SuggestPlacesResponse.Names {
    var ja: String? = null
    var en: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ja = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ja", "ja", reader)
        1 -> en = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("en", "en", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value unread; skipValue consumes it, including any nested
          // object or array, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestPlacesResponse.Names(
        ja = ja ?: throw Util.missingProperty("ja", "ja", reader),
        en = en ?: throw Util.missingProperty("en", "en", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SuggestPlacesResponse.Names?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ja")
    stringAdapter.toJson(writer, value.ja)
    writer.name("en")
    stringAdapter.toJson(writer, value.en)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("SuggestPlacesResponse.Names").append(')')
  }
}
