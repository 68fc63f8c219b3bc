/*
 * Converts between JSON and SystemMaintenanceResponse by streaming over a single object. fromJson
 * stores each known key in a nullable local and skips unknown keys. It builds the instance only
 * once all three keys have been seen. The nested information object goes to whatever adapter Moshi
 * returns for Information. toJson writes the three keys in a fixed order and rejects a null root
 * value.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class SystemMaintenanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemMaintenanceResponse>() {
  /**
   * selectName returns a key's position in this list, so the 0, 1 and 2 branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available", "information",
      "updated_at")

  private val availableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "available")

  private val informationAdapter: JsonAdapter<SystemMaintenanceResponse.Information> =
      moshi.adapter(SystemMaintenanceResponse.Information::class.java, emptySet(), "information")

  private val updatedAtAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updatedAt")

  override fun fromJson(reader: JsonReader): SystemMaintenanceResponse {
    var available: Boolean? = null
    var information: SystemMaintenanceResponse.Information? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given twice is read twice, and the later value overwrites the earlier one. A JSON
      // null for any of the three keys throws at once, while a key that is absent is reported only
      // after endObject, with both names such as updatedAt and updated_at.
      when (reader.selectName(options)) {
        0 -> available = availableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "available", "available", reader)
        1 -> information = informationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "information", "information", reader)
        2 -> updatedAt = updatedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, an extra "note": {...} entry is skipped whole, nested object included,
          // and the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SystemMaintenanceResponse(
        available = available ?: throw Util.missingProperty("available", "available", reader),
        information = information ?: throw Util.missingProperty("information", "information",
            reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: SystemMaintenanceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    availableAdapter.toJson(writer, value.available)
    writer.name("information")
    informationAdapter.toJson(writer, value.information)
    writer.name("updated_at")
    updatedAtAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact length of the result: 21 characters for the prefix, 25 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SystemMaintenanceResponse").append(')') }
}
