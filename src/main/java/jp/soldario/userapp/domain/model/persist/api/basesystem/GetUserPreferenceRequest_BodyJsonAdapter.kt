/*
 * Reads and writes the body of a user-preference request as a JSON object with the members
 * "appKey" and "key". The AppKey value goes to whatever adapter Moshi supplies for that type, and
 * the key goes to the String adapter. Both members are required and non-null on input, and output
 * always writes appKey first, then key.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserPreferenceRequest_BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUserPreferenceRequest.Body>() {
  /**
   * selectName maps "appKey" to 0 and "key" to 1, so members may arrive in any order, and unknown
   * names yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "key")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val keyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  override fun fromJson(reader: JsonReader): GetUserPreferenceRequest.Body {
    var appKey: AppKey? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null for either member is rejected at once rather than left for the
        // missing-property check.
        0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey",
            reader)
        1 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // appKey is checked before key, so a body lacking both reports appKey as missing.
    return GetUserPreferenceRequest.Body(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: GetUserPreferenceRequest.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("key")
    keyAdapter.toJson(writer, value_.key)
    writer.endObject()
  }

  /**
   * 51 = 21 prefix characters + 29 for "GetUserPreferenceRequest.Body" + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("GetUserPreferenceRequest.Body").append(')')
  }
}
