/*
 * Reads and writes the WagonCarName object, whose ja and en fields each hold a map from string
 * keys to lists of strings. One child adapter serves both fields because they share that type, and
 * both directions need both keys.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppConfigResponse_WagonMode_WagonCarNameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppConfigResponse.WagonMode.WagonCarName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ja", "en")

  /**
   * Resolved once and reused for both the ja and en values, in reading and in writing.
   */
  private val localizedNameAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(MutableList::class.java, String::class.java)), setOf(), "ja")

  /**
   * 62 is the exact length: a 21-character prefix, the 40-character type name and the closing
   * bracket.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse.WagonMode.WagonCarName").append(')')
      }

  public override
      fun fromJson(reader: JsonReader): AppConfigResponse.WagonMode.WagonCarName {
    var ja: Map<String, List<String>>? = null
    var en: Map<String, List<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ja = localizedNameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ja", "ja", reader)
        1 -> en = localizedNameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("en", "en", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves unmatched names unconsumed, so skipName then skipValue keeps the
          // reader in step for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is missing from the input this throws, so an object with only one language
    // fails to parse.
    return AppConfigResponse.WagonMode.WagonCarName(
        ja = ja ?: throw Util.missingProperty("ja", "ja", reader),
        en = en ?: throw Util.missingProperty("en", "en", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: AppConfigResponse.WagonMode.WagonCarName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ja")
    localizedNameAdapter.toJson(writer, value_.ja)
    writer.name("en")
    localizedNameAdapter.toJson(writer, value_.en)
    writer.endObject()
  }
}
