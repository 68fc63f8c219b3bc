/*
 * Converts a TargetPaymentMethod to and from a JSON object with the string keys "detail" and
 * "type". One String adapter serves both keys. Reading fills nullable locals and then copies the
 * present values into a new instance. Writing emits detail before type, whatever order the class
 * declares its properties in.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.unexpectedNull

class DeleteExpenseServiceRequest_Config_TargetPaymentMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteExpenseServiceRequest.Config.TargetPaymentMethod>() {
  /**
   * The keys are listed alphabetically, so index 0 is detail and 1 is type even though the class
   * declares type first. Swapping them here without swapping the branches would cross the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detail", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "detail")

  override fun fromJson(reader: JsonReader): DeleteExpenseServiceRequest.Config.TargetPaymentMethod {
    var detail: String? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          detail = stringAdapter.fromJson(reader) ?: throw unexpectedNull("detail", "detail",
              reader)
        }
        1 -> {
          // A null type throws rather than falling back to the default. Only an absent key leaves
          // the default in place.
          type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DeleteExpenseServiceRequest.Config.TargetPaymentMethod().apply {
      // Given {"type": "card"} only, detail keeps its default and type becomes "card".
      this.detail = detail ?: this.detail
      this.type = type ?: this.type
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: DeleteExpenseServiceRequest.Config.TargetPaymentMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("detail")
    stringAdapter.toJson(writer, value_.detail)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(")
      append("DeleteExpenseServiceRequest.Config.TargetPaymentMethod")
      append(')')
    }
}
