/*
 * Wraps ChangeOrderDisplayStatusRequestParam.Body under one top-level key,
 * ChangeOrderDisplayStatus, so the JSON is an object holding a single nested object, while in
 * Kotlin that same value is the body property. Reading and writing of the inner object are
 * delegated to the Body adapter obtained from Moshi.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class ChangeOrderDisplayStatusRequestParamJsonAdapter(moshi: Moshi) :
  JsonAdapter<ChangeOrderDisplayStatusRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ChangeOrderDisplayStatus")

  private val bodyAdapter: JsonAdapter<ChangeOrderDisplayStatusRequestParam.Body> =
      moshi.adapter(ChangeOrderDisplayStatusRequestParam.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): ChangeOrderDisplayStatusRequestParam {
    var body: ChangeOrderDisplayStatusRequestParam.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // Error messages carry both the Kotlin property name body and the JSON key
          // ChangeOrderDisplayStatus, because the two differ.
          body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
              "ChangeOrderDisplayStatus", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input without the wrapping key, for example {}, reaches this point with body still null
    // and fails as a missing property.
    return ChangeOrderDisplayStatusRequestParam(
        body = body ?: throw Util.missingProperty("body", "ChangeOrderDisplayStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChangeOrderDisplayStatusRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ChangeOrderDisplayStatus")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * 58 is 21 prefix characters, 36 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ChangeOrderDisplayStatusRequestParam").append(')') }
}
