/*
 * Converts FcmTokenRequestParams to and from a one-key JSON object, whose SetFcmToken value goes
 * through the Body adapter taken from Moshi. Reading keeps the last such body seen and skips other
 * keys. Writing emits just that key.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

internal class FcmTokenRequestParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FcmTokenRequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("SetFcmToken")

  private val bodyAdapter: JsonAdapter<FcmTokenRequestParams.Body> =
      moshi.adapter(FcmTokenRequestParams.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): FcmTokenRequestParams {
    var _reader = reader
    var body: FcmTokenRequestParams.Body? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
            // A JSON null throws here, and a repeated key overwrites the earlier body.
            body = bodyAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("body", "SetFcmToken",
                _reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Reaching the end without the key throws, so body is never null.
    return FcmTokenRequestParams(
        body = body ?: throw Util.missingProperty("body", "SetFcmToken", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FcmTokenRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SetFcmToken")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length: 21 for the prefix with its parenthesis, 21 for the name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FcmTokenRequestParams").append(')')
  }
}
