/*
 * Reads and writes the wrapper object around the cancellation-fee body. The JSON key
 * "PaymentCancelFee" maps to the body property, and the nested object goes to the Body adapter
 * obtained from Moshi. This adapter handles only the outer braces, the key match and the check
 * that a body is present.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PaymentCancelFeeRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentCancelFeeRequestParam>() {
  /**
   * selectName returns index 0 only for "PaymentCancelFee"; any other name returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PaymentCancelFee")

  private val bodyAdapter: JsonAdapter<PaymentCancelFeeRequestParam.Body> =
      moshi.adapter(PaymentCancelFeeRequestParam.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): PaymentCancelFeeRequestParam {
    var body: PaymentCancelFeeRequestParam.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            body = bodyAdapter.fromJson(reader) ?: throw unexpectedNull("body", "PaymentCancelFee",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, missingProperty throws, so an empty object {} fails here instead
    // of producing a null body.
    return PaymentCancelFeeRequestParam(
        body = body ?: throw missingProperty("body", "PaymentCancelFee", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentCancelFeeRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PaymentCancelFee")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * The capacity 50 equals the length of the built text,
   * "GeneratedJsonAdapter(PaymentCancelFeeRequestParam)".
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PaymentCancelFeeRequestParam").append(')') }
}
