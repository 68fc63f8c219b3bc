/*
 * Reads and writes the Body part of a maintenance notice, which holds two required strings, ja and
 * default. Both keys share one String adapter. fromJson accepts them in any order, skips other
 * keys, and throws if either one is null or missing. toJson writes ja and then default.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class SystemMaintenanceResponse_Information_BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemMaintenanceResponse.Information.Body>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ja", "default")

  /**
   * One adapter serves both ja and default, because both are non-null Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ja")

  override fun fromJson(reader: JsonReader): SystemMaintenanceResponse.Information.Body {
    var ja: String? = null
    var default: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for ja or default throws immediately, and a repeated key overwrites the
        // earlier value.
        0 -> ja = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ja", "ja", reader)
        1 -> default = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
            "default", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"ja":"a"} alone reaches this point with default still null, and it fails on
    // the missing default key.
    return SystemMaintenanceResponse.Information.Body(
        ja = ja ?: throw Util.missingProperty("ja", "ja", reader),
        default = default ?: throw Util.missingProperty("default", "default", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: SystemMaintenanceResponse.Information.Body?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ja")
    stringAdapter.toJson(writer, value.ja)
    writer.name("default")
    stringAdapter.toJson(writer, value.default)
    writer.endObject()
  }

  /**
   * 64 is the exact length of the result: the 21-character prefix, the 42-character name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SystemMaintenanceResponse.Information.Body").append(')') }
}
