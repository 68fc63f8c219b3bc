/*
 * Reads and writes GetPushMessageResponse as a JSON object whose only known key is pushMessages.
 * The array is handled by a Moshi list adapter of PushMessageResponse, which is looked up once at
 * construction. fromJson stores the value while scanning keys and checks that it is present once
 * the object ends.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPushMessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPushMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pushMessages")

  private val pushMessagesAdapter: JsonAdapter<List<PushMessageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PushMessageResponse::class.java),
      emptySet(), "pushMessages")

  override fun fromJson(reader: JsonReader): GetPushMessageResponse {
    var pushMessages: List<PushMessageResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null is rejected with the property name, while an empty array is accepted as
            // an empty list.
            pushMessages = pushMessagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushMessages", "pushMessages", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPushMessageResponse(
        pushMessages = pushMessages ?: throw Util.missingProperty("pushMessages", "pushMessages",
            reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, so callers that may pass null need the
   * adapter wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: GetPushMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushMessages")
    pushMessagesAdapter.toJson(writer, value_.pushMessages)
    writer.endObject()
  }

  /**
   * 44 = 21 for the prefix + 22 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("GetPushMessageResponse").append(')')
  }
}
