/*
 * Converts a JSON object with "statusCode", "type" and "message" to and from ExpenseResponse.
 * fromJson reads the keys in any order into locals and skips unknown ones. statusCode must be both
 * present and non-null, while type and message fall back to null. toJson writes all three keys in
 * a fixed order: statusCode, type, message.
 */
package jp.soldario.userapp.data.api.expense.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpenseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExpenseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "type", "message")

  private val statusCodeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "statusCode")

  /**
   * A single String adapter serves both type and message, because both are plain, unqualified
   * Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ExpenseResponse" + ")"

  override fun fromJson(reader: JsonReader): ExpenseResponse {
    var statusCode: Int? = null
    var type: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value: {"statusCode":200,"statusCode":404} yields
        // 404. If there is no statusCode key at all, the construction below throws a
        // missing-property error.
        0 -> statusCode = statusCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "statusCode", "statusCode", reader)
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
    return ExpenseResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        type = type,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: ExpenseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value.statusCode)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
