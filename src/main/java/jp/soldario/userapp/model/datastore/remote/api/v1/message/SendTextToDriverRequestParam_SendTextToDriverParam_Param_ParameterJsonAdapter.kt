/*
 * Converts Parameter, an index paired with a string value, between JSON and objects for Moshi.
 * Reading matches keys against index and value, skips all others, rejects explicit nulls and keeps
 * constructor defaults for absent keys. Writing always emits both keys in that order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendTextToDriverRequestParam_SendTextToDriverParam_Param_ParameterJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendTextToDriverRequestParam.SendTextToDriverParam.Param.Parameter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("index", "value")

  /**
   * Integer.TYPE asks moshi for the primitive int adapter rather than one for boxed Integer.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): SendTextToDriverRequestParam.SendTextToDriverParam.Param.Parameter {
    // These nullable locals record whether each key was seen. Null afterwards can only mean
    // absent, since an explicit null throws below.
    var index: Int? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          index = intAdapter.fromJson(reader)
          if (index == null) {
            throw Util.unexpectedNull("index", "index", reader)
          }
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
      }
    }
    reader.endObject()
    // For example, {"index":2} gives index 2 and the default value, because value was never set.
    return SendTextToDriverRequestParam.SendTextToDriverParam.Param.Parameter().let {
      it.index = index ?: it.index
      it.value = value ?: it.value
      it
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendTextToDriverRequestParam.SendTextToDriverParam.Param.Parameter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 88 matches the result's length: 21 prefix characters, 66 of type name and one parenthesis.
   */
  override fun toString(): String = buildString(88) {
      append("GeneratedJsonAdapter(")
          .append("SendTextToDriverRequestParam.SendTextToDriverParam.Param.Parameter")
          .append(')')
  }
}
