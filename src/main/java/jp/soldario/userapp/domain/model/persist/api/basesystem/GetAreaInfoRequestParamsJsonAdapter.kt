/*
 * Converts GetAreaInfoRequestParams to and from a one-key JSON object and hands the GetAreaInfo
 * value to the Body adapter taken from Moshi. Reading skips unknown keys and keeps the last body
 * if the key repeats. Writing emits only GetAreaInfo.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

internal class GetAreaInfoRequestParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetAreaInfoRequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GetAreaInfo")

  private val bodyAdapter: JsonAdapter<GetAreaInfoRequestParams.Body> =
      moshi.adapter(GetAreaInfoRequestParams.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): GetAreaInfoRequestParams {
    var _reader = reader
    var body: GetAreaInfoRequestParams.Body? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
            // A JSON null under GetAreaInfo throws instead of being stored.
            body = bodyAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("body", "GetAreaInfo",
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
    // An object without GetAreaInfo, such as {}, fails here with a missing-property error.
    return GetAreaInfoRequestParams(
        body = body ?: throw Util.missingProperty("body", "GetAreaInfo", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAreaInfoRequestParams?) {
    // Null input throws before beginObject, so the writer is left as it was.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GetAreaInfo")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * 46 = 21 for the prefix, 24 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetAreaInfoRequestParams").append(')')
  }
}
