/*
 * Converts Description to and from a JSON object with Moshi, with key description feeding the text
 * and key language feeding languageCode. fromJson collects both values in one pass over the keys
 * and skips unknown ones. It constructs Description only after endObject, so a missing or null
 * field throws instead of producing a partial object. toJson writes description first and language
 * second, each through its own delegate adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class DescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Description>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "description")

  /**
   * The JSON form accepted for language is decided by whatever adapter this Moshi instance
   * supplies for LanguageCode, not by this class.
   */
  private val languageCodeAdapter: JsonAdapter<LanguageCode> =
      moshi.adapter<LanguageCode>(LanguageCode::class.java, emptySet(), "languageCode")

  override fun fromJson(reader: JsonReader): Description {
    var description: String? = null
    var languageCode: LanguageCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        }
        1 -> {
            // A null from the LanguageCode adapter, whether from a JSON null or from that
            // adapter's own conversion, throws here.
            languageCode = languageCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode", "language", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after the loop; an object with only a description key fails on languageCode.
    return Description(
        description = description ?: throw Util.missingProperty("description",
            "description", reader),
        languageCode = languageCode ?: throw Util.missingProperty("languageCode", "language",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Description?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("language")
    // The Kotlin property languageCode is written back under the JSON name language, mirroring how
    // it is read.
    languageCodeAdapter.toJson(writer, value_.languageCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Description").append(')')
  }
}
