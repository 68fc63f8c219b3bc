/*
 * Converts the Url object of a maintenance response to and from JSON with Moshi. It uses one
 * shared String adapter for both keys, "ja" and "default". fromJson reads the whole object in one
 * pass and builds the Url only after endObject, so a missing or null key throws instead of giving
 * a partial object.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SystemMaintenanceResponse_Information_UrlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemMaintenanceResponse.Information.Url>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "ja" and 1 is "default".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ja", "default")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ja")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): SystemMaintenanceResponse.Information.Url {
    var ja: String? = null
    var default: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value. An explicit JSON null throws at once, while an
    // absent key throws only when the Url is built.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ja = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "ja", "ja", reader)
        1 -> default = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "default", "default", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SystemMaintenanceResponse.Information.Url(
        ja = ja ?: throw Util.missingProperty("ja", "ja", reader),
        default = default ?: throw Util.missingProperty("default", "default", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SystemMaintenanceResponse.Information.Url?) {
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

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("SystemMaintenanceResponse.Information.Url")
      append(')')
  }
}
