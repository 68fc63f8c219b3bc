/*
 * Maps a JSON object with an optional "value" string to GetUserPreferenceResponse and back. Unlike
 * the request adapters, nothing here is required: a missing member and an explicit null both end
 * as a null value.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetUserPreferenceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUserPreferenceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): GetUserPreferenceResponse {
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so JSON null is stored as null, and a second "value" member
        // replaces the first.
        0 -> value = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetUserPreferenceResponse(
        value = value
        )
  }

  override fun toJson(writer: JsonWriter, value_: GetUserPreferenceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    // The value may be null here, and how it is written is left to valueAdapter and the writer's
    // settings.
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 47 = 21 prefix characters + 25 for the class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("GetUserPreferenceResponse").append(')')
  }
}
