/*
 * Converts a ticket comment between JSON and the Comment object, where body is a required non-null
 * string and uploads an optional list of strings. Reading fails on an explicit null body but
 * tolerates a missing one, which keeps Comment()'s own body. uploads is assigned only if its key
 * appeared. Writing needs a non-null Comment and emits both keys.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostTicketRequestParam_CommentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostTicketRequestParam.Comment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body", "uploads")

  /**
   * This is a non-null String adapter, so a null result from it is turned into an error in
   * fromJson rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "body")

  /**
   * The parameterized type List<String> is passed because List::class alone would lose the element
   * type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "uploads")

  override fun fromJson(reader: JsonReader): PostTicketRequestParam.Comment? {
    var body: String? = null
    var uploads: List<String>? = null

    // body needs no flag: its local null already means "not seen", because a seen null throws
    // before it could be stored.
    var uploadsSet = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // {"body": null} throws here, with body given as both the property and the JSON name,
            // together with the reader's position.
            body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
                reader)

        }
        1 -> {
          uploads = nullableListOfStringAdapter.fromJson(reader)
            uploadsSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostTicketRequestParam.Comment().apply {
      // The default body is kept when the key was absent. For example, {"uploads": []} yields a
      // Comment() with uploads set to an empty list and body unchanged.
      this.body = body ?: this.body
      if (uploadsSet != 0) {
        this.uploads = uploads
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostTicketRequestParam.Comment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("uploads")
    nullableListOfStringAdapter.toJson(writer, value_.uploads)
    writer.endObject()
  }

  /**
   * The capacity 52 is 21 characters of prefix, 30 of type name and one parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PostTicketRequestParam.Comment")
          .append(')') }
}
