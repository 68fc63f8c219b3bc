/*
 * Converts SendBulkReceiptMailResponse to and from a JSON object with the keys success and
 * receipt_count. fromJson reads the object as a stream and puts each known key into a nullable
 * local, using the Boolean and Int adapters it holds. It builds the response only after endObject,
 * so an absent key fails there and not partway through the read. toJson writes the two keys in a
 * fixed order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendBulkReceiptMailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendBulkReceiptMailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "receipt_count")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "receiptCount")

  override fun fromJson(reader: JsonReader): SendBulkReceiptMailResponse {
    var success: Boolean? = null
    var receiptCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 is success and 1 is receipt_count. A
      // repeated key overwrites the earlier value. For example,
      // {"success":true,"receipt_count":3,"x":1} yields success true and count 3, with x skipped.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is only caught when the
        // response is constructed.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> receiptCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptCount",
            "receipt_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendBulkReceiptMailResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        receiptCount = receiptCount ?: throw Util.missingProperty("receiptCount", "receipt_count",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SendBulkReceiptMailResponse?) {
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

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SendBulkReceiptMailResponse").append(')') }
}
