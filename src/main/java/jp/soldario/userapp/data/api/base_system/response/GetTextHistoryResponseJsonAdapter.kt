/*
 * Maps the messages array of a JSON object to GetTextHistoryResponse and back. It uses a Moshi
 * adapter for List<TextHistoryMessage> that is looked up once at construction and reused for every
 * read and write.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetTextHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetTextHistoryResponse>() {
  /**
   * Index 0 in this table is what the when branch in fromJson matches, so the two must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  private val messagesAdapter: JsonAdapter<List<TextHistoryMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TextHistoryMessage::class.java),
      emptySet(), "messages")

  override fun fromJson(reader: JsonReader): GetTextHistoryResponse {
    var messages: List<TextHistoryMessage>? = null
    reader.beginObject()
    // Unknown keys take the -1 branch, where both the name and the value are skipped, so extra
    // fields in the body are ignored.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence and explicit null fail differently: a missing key fails with missingProperty here,
    // and a null value fails with unexpectedNull inside the loop.
    return GetTextHistoryResponse(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetTextHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("GetTextHistoryResponse").append(')')
  }
}
