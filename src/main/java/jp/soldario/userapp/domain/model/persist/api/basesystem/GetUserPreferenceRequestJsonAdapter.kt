/*
 * Converts a GetUserPreferenceRequest to and from a JSON object whose single member
 * "GetUserPreference" holds the request body. The body itself is passed to the Moshi adapter for
 * GetUserPreferenceRequest.Body, which reads or writes its nested object on the same reader or
 * writer.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserPreferenceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUserPreferenceRequest>() {
  /**
   * selectName returns 0 for "GetUserPreference" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GetUserPreference")

  private val bodyAdapter: JsonAdapter<GetUserPreferenceRequest.Body> =
      moshi.adapter(GetUserPreferenceRequest.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): GetUserPreferenceRequest {
    var body: GetUserPreferenceRequest.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the body fails here, while a repeated key simply overwrites
        // the earlier body.
        0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "GetUserPreference", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, body is still null, and missingProperty raises the error instead
    // of building a request.
    return GetUserPreferenceRequest(
        body = body ?: throw Util.missingProperty("body", "GetUserPreference", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: GetUserPreferenceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GetUserPreference")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * Capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("GetUserPreferenceRequest").append(')')
  }
}
