/*
 * Converts Param, a wrapper holding one nested Parameter under the key parameter, between JSON and
 * objects for Moshi. Reading skips unknown keys and rejects an explicit null, and writing always
 * emits the single key.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendTextToDriverRequestParam_SendTextToDriverParam_ParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendTextToDriverRequestParam.SendTextToDriverParam.Param>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parameter")

  /**
   * The nested object is delegated to whatever adapter moshi supplies for Parameter.
   */
  private val parameterAdapter: JsonAdapter<SendTextToDriverRequestParam.SendTextToDriverParam.Param.Parameter> =
      moshi.adapter(SendTextToDriverRequestParam.SendTextToDriverParam.Param.Parameter::class.java, emptySet(),
      "parameter")

  override fun fromJson(reader: JsonReader): SendTextToDriverRequestParam.SendTextToDriverParam.Param {
    var parameter: SendTextToDriverRequestParam.SendTextToDriverParam.Param.Parameter? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated parameter key replaces the earlier one. If the key never appears, the
          // constructor default stays.
          parameter = parameterAdapter.fromJson(reader)
          if (parameter == null) {
            throw Util.unexpectedNull("parameter", "parameter", reader)
          }
        }
      }
    }
    reader.endObject()
    return SendTextToDriverRequestParam.SendTextToDriverParam.Param().let {
      it.parameter = parameter ?: it.parameter
      it
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendTextToDriverRequestParam.SendTextToDriverParam.Param?) {
    if (value_ == null) {
      // Throws instead of writing JSON null, so wrap with nullSafe when a null Param must be
      // written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parameter")
    parameterAdapter.toJson(writer, value_.parameter)
    writer.endObject()
  }

  /**
   * 78 is the exact length: a 21-character prefix, a 56-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(")
          .append("SendTextToDriverRequestParam.SendTextToDriverParam.Param")
          .append(')')
  }
}
