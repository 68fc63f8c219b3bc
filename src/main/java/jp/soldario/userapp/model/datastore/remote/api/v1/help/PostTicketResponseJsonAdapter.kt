/*
 * Reads and writes the reply to posting a ticket, a JSON object whose only recognised key is id,
 * holding a string. Reading skips other keys and assigns id, even a null one, only if the key
 * appeared, so {} keeps PostTicketResponse()'s default. Writing needs a non-null response and
 * always emits id.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostTicketResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostTicketResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): PostTicketResponse? {
    var id: String? = null

    // For example, {"id": "42", "extra": 1} skips extra, sets idSet to 1 and returns id "42".
    var idSet = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableStringAdapter.fromJson(reader)
            idSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostTicketResponse().apply {
      if (idSet != 0) {
        this.id = id
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostTicketResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * The capacity 40 is 21 characters of prefix, 18 of type name and one parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PostTicketResponse")
          .append(')') }
}
