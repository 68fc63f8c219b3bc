/*
 * Reads and writes MirairoResponse as a JSON object with Moshi streaming calls. fromJson routes
 * each key by its index in the options table into a nullable local, then builds the response once
 * the object closes. A single string adapter serves both type and message.
 */
package jp.soldario.userapp.data.api.mirairo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class MirairoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MirairoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "type", "message")

  /**
   * A JSON null for statusCode is rejected rather than stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "MirairoResponse" + ")"

  public override fun fromJson(reader: JsonReader): MirairoResponse {
    var statusCode: Int? = null
    var type: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode",
            "statusCode", reader)
        // Unlike statusCode, type and message accept a JSON null or a missing key and stay null,
        // so {"statusCode":400} yields type = null and message = null.
        1 -> type = stringAdapter.fromJson(reader)
        2 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A statusCode key that never appeared throws here and reports the reader's position; skipped
    // unknown keys never change the result.
    return MirairoResponse(
        statusCode = statusCode ?: throw missingProperty("statusCode", "statusCode", reader),
        type = type,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value: MirairoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    intAdapter.toJson(writer, value.statusCode)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
