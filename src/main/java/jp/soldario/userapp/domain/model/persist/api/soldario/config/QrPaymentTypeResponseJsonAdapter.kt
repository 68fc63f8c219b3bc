/*
 * Converts between QrPaymentTypeResponse and a JSON object with one "qr_payment_type" array, using
 * Moshi. Reading walks the object's keys once and hands the array to a list adapter that the Moshi
 * instance supplies for the element type. The response is built only after the closing brace.
 * Unknown keys are skipped, and a null or absent array fails the read.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QrPaymentTypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrPaymentTypeResponse>() {

  /**
   * selectName returns 0 for "qr_payment_type" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("qr_payment_type")

  private val qrPaymentTypeAdapter: JsonAdapter<List<QrPaymentTypeResponse.QrPaymentType>> =
      moshi.adapter(Types.newParameterizedType(List::
  class.java, QrPaymentTypeResponse.QrPaymentType::class.java), emptySet(), "qrPaymentType")

  override fun fromJson(reader: JsonReader): QrPaymentTypeResponse {
    var qrPaymentType: List<QrPaymentTypeResponse.QrPaymentType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here is rejected at once, and if the key repeats, the last array read
          // wins.
          qrPaymentType = qrPaymentTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("qrPaymentType", "qr_payment_type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QrPaymentTypeResponse(
        qrPaymentType = qrPaymentType ?: throw Util.missingProperty("qrPaymentType",
        "qr_payment_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QrPaymentTypeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qr_payment_type")
    qrPaymentTypeAdapter.toJson(writer, value_.qrPaymentType)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for the type name
   * and 1 for ')'.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("QrPaymentTypeResponse").append(')')
  }
}
