/*
 * Converts between PpResponse and a JSON object with one key, updated_at, and leaves reading and
 * writing the string to Moshi's String adapter. fromJson scans all keys, keeps only updated_at,
 * skips the rest, and builds the result after endObject. A null or absent value throws instead of
 * producing a default.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class PpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PpResponse>() {
  /**
   * selectName returns 0 for updated_at and -1 otherwise.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updated_at")

  private val updatedAtAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "updatedAt")

  override fun fromJson(reader: JsonReader): PpResponse {
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, and a repeated key keeps its last value.
        0 -> updatedAt = updatedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is detected only after the loop, once the whole object has been consumed.
    return PpResponse(
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PpResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated_at")
    updatedAtAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  /**
   * The capacity 32 is the exact length of GeneratedJsonAdapter(PpResponse): 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("PpResponse").append(')')
  }
}
