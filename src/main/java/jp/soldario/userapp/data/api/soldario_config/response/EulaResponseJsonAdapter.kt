/*
 * Converts between EulaResponse and a JSON object with one key, updated_at, and leaves reading and
 * writing the string itself to Moshi's String adapter. fromJson walks every name in the object,
 * keeps the updated_at value, skips all other keys, and builds the result only after endObject.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class EulaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EulaResponse>() {
  /**
   * selectName returns 0 for updated_at and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updated_at")

  private val updatedAtAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "updatedAt")

  override fun fromJson(reader: JsonReader): EulaResponse {
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once. If the key appears twice, the later value overwrites
        // the earlier one.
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
    // The missing-key check runs after the loop, so the whole object is read before an absent
    // updated_at is reported.
    return EulaResponse(
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EulaResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated_at")
    updatedAtAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of GeneratedJsonAdapter(EulaResponse): 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("EulaResponse").append(')')
  }
}
