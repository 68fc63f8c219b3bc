/*
 * Converts a DeleteExpenseServiceResponse to and from a JSON object with one numeric key,
 * "statusCode". Reading parses the value through Moshi's primitive Int adapter and, if present,
 * copies it into a new response. Writing always emits the key.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.unexpectedNull

class DeleteExpenseServiceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteExpenseServiceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "statusCode")

  override fun fromJson(reader: JsonReader): DeleteExpenseServiceResponse {
    var statusCode: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The Int adapter reads through nextInt, so 200 is accepted but 200.5 or a value beyond
          // Int range fails instead of being truncated. A null throws here.
          statusCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode",
              "statusCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DeleteExpenseServiceResponse().apply {
      // With no statusCode key the result keeps 0, which cannot be told apart from a payload that
      // sends 0.
      this.statusCode = statusCode ?: this.statusCode
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeleteExpenseServiceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("statusCode")
    intAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(")
      append("DeleteExpenseServiceResponse")
      append(')')
    }
}
