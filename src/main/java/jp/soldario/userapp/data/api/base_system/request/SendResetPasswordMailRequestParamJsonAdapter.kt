/*
 * Reads and writes SendResetPasswordMailRequestParam as a JSON object whose one recognised key,
 * "SendResetPasswordMail", holds the body. The body's contents are handed to the Moshi adapter for
 * SendResetPasswordMailRequestParam.Body, which the constructor obtains. fromJson keeps the body,
 * skips every other name and then builds the result, while toJson writes that same single key
 * back.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendResetPasswordMailRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<SendResetPasswordMailRequestParam>() {

  override fun fromJson(reader: JsonReader): SendResetPasswordMailRequestParam {
    reader.beginObject()

    var body: SendResetPasswordMailRequestParam.Body? = null

    while (reader.hasNext()) {

      // selectName gives 0 for "SendResetPasswordMail" and -1 for any other name, and a repeated
      // key makes the later body replace the earlier one.
      when (reader.selectName(options)) {
        0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "SendResetPasswordMail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A body that is still null here means the key never appeared, which is reported as a missing
    // property.
    return SendResetPasswordMailRequestParam(
      body = body ?: throw Util.missingProperty("body", "SendResetPasswordMail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendResetPasswordMailRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SendResetPasswordMail")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("SendResetPasswordMailRequestParam").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("SendResetPasswordMail")

  private val bodyAdapter: JsonAdapter<SendResetPasswordMailRequestParam.Body> = moshi.adapter(
    SendResetPasswordMailRequestParam.Body::class.java,
    emptySet(),
    "body"
  )
}
