/*
 * Reads and writes TextHistoryMessageParam as a JSON object with the single key parameter. That
 * key holds a nested object, which is decoded by the TextHistoryMessageParameter adapter taken
 * from the supplied Moshi instance. Reading fails if parameter is null or absent, and any other
 * keys are skipped. Writing emits just that one key and refuses a null value.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextHistoryMessageParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextHistoryMessageParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parameter")

  private val parameterAdapter: JsonAdapter<TextHistoryMessageParameter> =
      moshi.adapter(TextHistoryMessageParameter::class.java, emptySet(), "parameter")

  override fun fromJson(reader: JsonReader): TextHistoryMessageParam {
    var parameter: TextHistoryMessageParameter? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> parameter = parameterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameter",
            "parameter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName runs before skipValue so that the unknown key is consumed first and then its
          // value, however deeply that value is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextHistoryMessageParam(
        parameter = parameter ?: throw Util.missingProperty("parameter", "parameter", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TextHistoryMessageParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parameter")
    parameterAdapter.toJson(writer, value_.parameter)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TextHistoryMessageParam)"
}
