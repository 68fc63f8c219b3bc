/*
 * Converts AuthorizeCABCardRequestParam to and from JSON shaped as {"AuthorizeCabCard": {...}}.
 * The inner object goes to the Body adapter that Moshi supplies when this adapter is built.
 * fromJson scans the keys and requires the one known key to be present and non-null. toJson writes
 * that same key around the serialized body.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class AuthorizeCABCardRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorizeCABCardRequestParam>() {

  private val options: JsonReader.Options = JsonReader.Options.of("AuthorizeCabCard")

  private val bodyAdapter: JsonAdapter<AuthorizeCABCardRequestParam.Body> =
      moshi.adapter<AuthorizeCABCardRequestParam.Body>(AuthorizeCABCardRequestParam.Body::class.java, setOf(),
      "body")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AuthorizeCABCardRequestParam {
    var body: AuthorizeCABCardRequestParam.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for AuthorizeCabCard and -1 for any other key, which is skipped along
      // with its value; a repeated AuthorizeCabCard key overwrites the body read earlier.
      when (reader.selectName(options)) {
        0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "AuthorizeCabCard",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthorizeCABCardRequestParam(
        body = body ?: throw Util.missingProperty("body", "AuthorizeCabCard", reader)
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: AuthorizeCABCardRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AuthorizeCabCard")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * Capacity 50 is the exact length of the result: 21 characters for the prefix, 28 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AuthorizeCABCardRequestParam").append(')')
    }
}
