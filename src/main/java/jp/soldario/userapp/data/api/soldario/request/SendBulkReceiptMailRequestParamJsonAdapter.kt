/*
 * Converts SendBulkReceiptMailRequestParam to and from a JSON object with six required keys. The
 * AppKey and RawStringValue values are encoded by whichever adapters Moshi resolves for those
 * types, and the four String values share one String adapter. fromJson fills nullable locals key
 * by key and then builds the object, throwing if any value is null or missing. toJson writes every
 * key in the same fixed order as the options list.
 */
package jp.soldario.userapp.data.api.soldario.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.model.value.RawStringValue

public class SendBulkReceiptMailRequestParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendBulkReceiptMailRequestParam>() {
  /**
   * selectName returns indices 0 to 5 in this order, and the when branches below rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_key", "user_token",
      "recipient_name", "email", "start_datetime", "end_datetime")

  /**
   * This adapter only passes AppKey on; how an AppKey looks in JSON is decided by the adapter
   * Moshi resolves for that type.
   */
  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java,
      emptySet(), "appKey")

  private val userTokenAdapter: JsonAdapter<RawStringValue> =
      moshi.adapter<RawStringValue>(RawStringValue::class.java, emptySet(), "userToken")

  /**
   * This one adapter is shared by recipient_name, email, start_datetime and end_datetime.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "recipientName")

  public override fun fromJson(reader: JsonReader): SendBulkReceiptMailRequestParam {
    // A repeated key overwrites the earlier value, because each branch simply reassigns its local.
    var appKey: AppKey? = null
    var userToken: RawStringValue? = null
    var recipientName: String? = null
    var email: String? = null
    var startDatetime: String? = null
    var endDatetime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Here an explicit JSON null throws unexpectedNull, while a key that never appears throws
        // missingProperty once the object is closed.
        0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "app_key",
            reader)

        1 -> userToken = userTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken",
            "user_token", reader)

        2 -> recipientName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recipientName", "recipient_name", reader)

        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)

        4 -> startDatetime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDatetime", "start_datetime", reader)

        5 -> endDatetime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDatetime", "end_datetime", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so that unknown keys, including ones holding
          // nested structures, leave the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing values are checked in argument order: with only app_key and email present, the error
    // names userToken.
    return SendBulkReceiptMailRequestParam(
        appKey = appKey ?: throw Util.missingProperty("appKey", "app_key", reader),
        userToken = userToken ?: throw Util.missingProperty("userToken", "user_token", reader),
        recipientName = recipientName ?: throw Util.missingProperty("recipientName", "recipient_name",
            reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        startDatetime = startDatetime ?: throw Util.missingProperty("startDatetime",
            "start_datetime", reader),
        endDatetime = endDatetime ?: throw Util.missingProperty("endDatetime", "end_datetime",
            reader)
    )
  }

  /**
   * A null value is rejected here; a nullable field or list of this type needs the adapter wrapped
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: SendBulkReceiptMailRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_key")
    // Keys are written in declaration order no matter what order they were read in.
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("user_token")
    userTokenAdapter.toJson(writer, value_.userToken)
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
   * The capacity of 53 is 21 characters for the prefix, plus 31 for the class name, plus 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SendBulkReceiptMailRequestParam").append(')') }
}
