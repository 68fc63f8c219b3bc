/*
 * Maps the ticket requester to and from a JSON object with a single email string. A present email
 * must not be null, and a missing one leaves Requester()'s default. Other keys are skipped, and
 * writing needs a non-null Requester.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostTicketRequestParam_RequesterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostTicketRequestParam.Requester>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  /**
   * This is a non-null adapter, so a null result from it is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): PostTicketRequestParam.Requester? {
    var email: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // {"email": null} throws here. After a successful read email is non-null, so the later
            // fallback applies only when the key never appeared.
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                "email", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostTicketRequestParam.Requester().apply {
      // {} leaves email as Requester() built it.
      this.email = email ?: this.email
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostTicketRequestParam.Requester?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  /**
   * The capacity 54 is 21 characters of prefix, 32 of type name and one parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PostTicketRequestParam.Requester")
          .append(')') }
}
