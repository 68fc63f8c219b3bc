/*
 * Converts AuthorizeCreditCardRequestParam to and from a JSON object whose only recognised key,
 * AuthorizeCreditCard, holds the body. The body is handled by the Body adapter that Moshi supplies
 * on construction. fromJson loops over the keys, keeps the last body seen, and fails when the key
 * is absent or its value is null. toJson writes the same one-key wrapper.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class AuthorizeCreditCardRequestParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthorizeCreditCardRequestParam>() {

  private val options: JsonReader.Options = JsonReader.Options.of("AuthorizeCreditCard")

  private val bodyAdapter: JsonAdapter<AuthorizeCreditCardRequestParam.Body> = moshi.adapter<AuthorizeCreditCardRequestParam.Body>(AuthorizeCreditCardRequestParam.Body::class.java, setOf(),
      "body")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AuthorizeCreditCardRequestParam {
    var body: AuthorizeCreditCardRequestParam.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is AuthorizeCreditCard; -1 means any other key, which is skipped together with its
      // value.
      when (reader.selectName(options)) {
        0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "AuthorizeCreditCard",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthorizeCreditCardRequestParam(
        body = body ?: throw Util.missingProperty("body", "AuthorizeCreditCard", reader)
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: AuthorizeCreditCardRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AuthorizeCreditCard")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * 53 is the exact output length: 21 prefix characters, 31 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AuthorizeCreditCardRequestParam").append(')')
    }
}
