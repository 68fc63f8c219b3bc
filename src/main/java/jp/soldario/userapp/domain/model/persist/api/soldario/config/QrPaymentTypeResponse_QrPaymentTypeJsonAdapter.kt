/*
 * Reads and writes one QR payment type entry, an object with a settlement type string, a nested
 * payment name object and an icon URL. fromJson stores each known field in a local variable as its
 * key arrives, in any order, and skips unknown keys. It builds the entry after endObject once
 * every field is present. A JSON null or an absent key raises an error that names both the
 * property and the JSON key. toJson writes the three keys in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrPaymentTypeResponse_QrPaymentTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrPaymentTypeResponse.QrPaymentType>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("settlement_type_str", "payment_name", "icon_url")

  /**
   * This one String adapter serves both settlement_type_str and icon_url.
   */
  private val settlementTypeStrAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "settlementTypeStr")

  /**
   * Nested payment name objects go to whatever adapter Moshi resolves for PaymentName.
   */
  private val paymentNameAdapter: JsonAdapter<QrPaymentTypeResponse.QrPaymentType.PaymentName> =
      moshi.adapter(QrPaymentTypeResponse.QrPaymentType.PaymentName::class.java, emptySet(), "paymentName")

  override fun fromJson(reader: JsonReader): QrPaymentTypeResponse.QrPaymentType {
    var settlementTypeStr: String? = null
    var paymentName: QrPaymentTypeResponse.QrPaymentType.PaymentName? = null
    var iconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          settlementTypeStr = settlementTypeStrAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("settlementTypeStr", "settlement_type_str", reader)
        }
        1 -> {
          paymentName = paymentNameAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("paymentName", "payment_name", reader)
        }
        2 -> {
          // icon_url is read through the same String adapter as settlement_type_str, so it must be
          // a JSON string.
          iconUrl = settlementTypeStrAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "icon_url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until the whole object is consumed, so a required key may appear anywhere
    // in it. If several keys are missing, the first one in argument order is the one reported.
    return QrPaymentTypeResponse.QrPaymentType(
        settlementTypeStr = settlementTypeStr ?: throw Util.missingProperty("settlementTypeStr",
        "settlement_type_str", reader),
        paymentName = paymentName ?: throw Util.missingProperty("paymentName", "payment_name",
        reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QrPaymentTypeResponse.QrPaymentType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settlement_type_str")
    settlementTypeStrAdapter.toJson(writer, value_.settlementTypeStr)
    writer.name("payment_name")
    paymentNameAdapter.toJson(writer, value_.paymentName)
    writer.name("icon_url")
    settlementTypeStrAdapter.toJson(writer, value_.iconUrl)
    writer.endObject()
  }

  /**
   * The capacity of 57 is the exact length: 21 for "GeneratedJsonAdapter(", 35 for the type name
   * and 1 for ')'.
   */
  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("QrPaymentTypeResponse.QrPaymentType").append(')')
  }
}
