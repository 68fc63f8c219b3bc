/*
 * Converts SendTextToDriverRequestParam to and from a JSON object whose single key
 * "SendTextToDriver" wraps the body. The body's contents are delegated to the Moshi adapter for
 * SendTextToDriverRequestParam.Body. Reading skips any other key and fails when "SendTextToDriver"
 * is absent or null. Writing rejects a null value and always emits exactly that one key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendTextToDriverRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<SendTextToDriverRequestParam>() {

  override fun fromJson(reader: JsonReader): SendTextToDriverRequestParam {
    reader.beginObject()

    var body: SendTextToDriverRequestParam.Body? = null

    while (reader.hasNext()) {

      when (reader.selectName(options)) {
        // A repeated "SendTextToDriver" key overwrites the body read earlier, so the last
        // occurrence wins.
        0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "SendTextToDriver", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return SendTextToDriverRequestParam(
      body = body ?: throw Util.missingProperty("body", "SendTextToDriver", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendTextToDriverRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SendTextToDriver")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("SendTextToDriverRequestParam").append(')')
  }

  /**
   * This name must stay equal to the one written in toJson, or objects this adapter writes could
   * not be read back.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SendTextToDriver")

  private val bodyAdapter: JsonAdapter<SendTextToDriverRequestParam.Body> = moshi.adapter(
    SendTextToDriverRequestParam.Body::class.java,
    emptySet(),
    "body"
  )
}
