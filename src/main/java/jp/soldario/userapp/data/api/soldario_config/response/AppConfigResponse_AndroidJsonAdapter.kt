/*
 * Reads and writes AppConfigResponse.Android, an object with one required integer key, version.
 * Any other key is skipped when reading, and writing emits only version.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppConfigResponse_AndroidJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigResponse.Android>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version")

  private val versionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "version")

  override fun fromJson(reader: JsonReader): AppConfigResponse.Android {
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for version throws, and a second version key replaces the first; if the key
        // never appears, the missingProperty check after endObject throws instead.
        0 -> {
          version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppConfigResponse.Android(
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigResponse.Android?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact length of the result: 21 for GeneratedJsonAdapter(, 25 for
   * AppConfigResponse.Android and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse.Android").append(')') }
}
