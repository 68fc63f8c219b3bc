/*
 * Converts SendSubscriptionReceiptRequestParams to and from JSON with Moshi. fromJson reads keys
 * in any order into nullable locals and builds the object only after the closing brace. A key
 * given as JSON null fails at once, a key left out fails at the end, and unknown keys are skipped.
 * toJson writes all three keys in a fixed order and throws on a null value.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.PaymentNo

class SendSubscriptionReceiptRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendSubscriptionReceiptRequestParams>() {
  /**
   * selectName returns an index into this table, so 0, 1 and 2 in fromJson must stay in the same
   * order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_no_list", "recipient_name", "email")

  /**
   * Resolved from Moshi for List<PaymentNo>, so each element is read and written by whatever
   * adapter Moshi holds for PaymentNo.
   */
  private val nullableListOfPaymentNoAdapter: JsonAdapter<List<PaymentNo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentNo::class.java), emptySet(),
      "paymentNoList")

  /**
   * Shared by recipient_name and email; although its type allows null, fromJson rejects a null
   * result for both keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recipientName")

  override fun fromJson(reader: JsonReader): SendSubscriptionReceiptRequestParams {
    var paymentNoList: List<PaymentNo>? = null
    var recipientName: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1, and a repeated key simply overwrites the value read
      // earlier.
      when (reader.selectName(options)) {
        0 -> paymentNoList = nullableListOfPaymentNoAdapter.fromJson(reader) ?: throw
            unexpectedNull("paymentNoList", "payment_no_list", reader)
        1 -> recipientName = nullableStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("recipientName", "recipient_name", reader)
        2 -> email = nullableStringAdapter.fromJson(reader) ?: throw
	            unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so an absent key is reported as missing rather than as null; for
    // example, {"payment_no_list":[],"email":"x"} throws for recipient_name.
    return SendSubscriptionReceiptRequestParams(
        paymentNoList = paymentNoList ?: throw missingProperty("paymentNoList", "payment_no_list",
            reader),
        recipientName = recipientName ?: throw missingProperty("recipientName", "recipient_name",
	          reader),
		    email = email ?: throw missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendSubscriptionReceiptRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_no_list")
    nullableListOfPaymentNoAdapter.toJson(writer, value_.paymentNoList)
    writer.name("recipient_name")
    nullableStringAdapter.toJson(writer, value_.recipientName)
	  writer.name("email")
	  nullableStringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("SendSubscriptionReceiptRequestParams").append(')') }
}
