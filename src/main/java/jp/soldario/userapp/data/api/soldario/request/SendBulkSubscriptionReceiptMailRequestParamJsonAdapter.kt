/*
 * Converts SendBulkSubscriptionReceiptMailRequestParam to and from a JSON object with four
 * required String keys, all handled by one shared String adapter. fromJson records each known key
 * as it appears, skips unknown ones, and builds the object only after the object is closed. toJson
 * writes the keys in declaration order.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SendBulkSubscriptionReceiptMailRequestParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendBulkSubscriptionReceiptMailRequestParam>() {
  /**
   * The index of each name here is the when branch that handles it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipient_name", "email",
      "start_datetime", "end_datetime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "recipientName")

  public override fun fromJson(reader: JsonReader): SendBulkSubscriptionReceiptMailRequestParam {
    var recipientName: String? = null
    var email: String? = null
    var startDatetime: String? = null
    var endDatetime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order; -1 marks a name that is not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here; an absent key is caught only after endObject.
        0 -> recipientName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recipientName", "recipient_name", reader)

        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)

        2 -> startDatetime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDatetime", "start_datetime", reader)

        3 -> endDatetime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDatetime", "end_datetime", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well as the name keeps the reader aligned for the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first missing value in argument order is reported: {"email":"a"} fails on recipientName.
    return SendBulkSubscriptionReceiptMailRequestParam(
        recipientName = recipientName ?: throw Util.missingProperty("recipientName",
            "recipient_name", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        startDatetime = startDatetime ?: throw Util.missingProperty("startDatetime",
            "start_datetime", reader),
        endDatetime = endDatetime ?: throw Util.missingProperty("endDatetime", "end_datetime",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SendBulkSubscriptionReceiptMailRequestParam?) {
    // This adapter does not write a JSON null; wrap it with nullSafe() when a value may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipient_name")
    stringAdapter.toJson(writer, value_.recipientName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("start_datetime")
    stringAdapter.toJson(writer, value_.startDatetime)
    writer.name("end_datetime")
    stringAdapter.toJson(writer, value_.endDatetime)
    writer.endObject()
  }

  /**
   * The capacity of 65 is 21 characters for the prefix, plus 43 for the class name, plus 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("SendBulkSubscriptionReceiptMailRequestParam").append(')') }
}
