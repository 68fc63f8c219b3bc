/*
 * Reads and writes SendBulkSubscriptionReceiptMailResponse as a JSON object keyed success and
 * receipt_count. fromJson passes each known key to the Boolean or Int adapter created once in the
 * constructor and stores the result in a nullable local. It skips all other keys and constructs
 * the result after endObject. toJson requires a non-null value and emits success before
 * receipt_count.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendBulkSubscriptionReceiptMailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendBulkSubscriptionReceiptMailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "receipt_count")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "receiptCount")

  override fun fromJson(reader: JsonReader): SendBulkSubscriptionReceiptMailResponse {
    var success: Boolean? = null
    var receiptCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A success key that is present but null stops parsing with unexpectedNull, while a
        // missing one is only caught at construction by missingProperty.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> receiptCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptCount",
            "receipt_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed, so that the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendBulkSubscriptionReceiptMailResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        receiptCount = receiptCount ?: throw Util.missingProperty("receiptCount", "receipt_count",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SendBulkSubscriptionReceiptMailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("receipt_count")
    intAdapter.toJson(writer, value.receiptCount)
    writer.endObject()
  }

  /**
   * The capacity of 61 matches the built string: 21 characters of prefix, 39 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SendBulkSubscriptionReceiptMailResponse").append(')')
      }
}
