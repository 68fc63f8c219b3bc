/*
 * Reads and writes TaxiRestrictedAreaResponse as a JSON object whose only key is updated_at, which
 * maps to updatedAt. fromJson skips unknown keys along with their values and builds the response
 * after endObject; toJson writes that single key back.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class TaxiRestrictedAreaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TaxiRestrictedAreaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updated_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "updatedAt")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): TaxiRestrictedAreaResponse {
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for updated_at and -1 for any other name. A null value throws
      // unexpectedNull, which names both the Kotlin and the JSON name.
      when (reader.selectName(options)) {
        0 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "updatedAt", "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached when the key never appeared; for example, {} throws missingProperty here.
    return TaxiRestrictedAreaResponse(
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TaxiRestrictedAreaResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TaxiRestrictedAreaResponse")
      append(')')
  }
}
