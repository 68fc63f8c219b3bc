/*
 * Maps a two-language name object with required "ja" and "en" string keys to PaymentName and back.
 * Both keys share one String adapter. fromJson accepts the keys in either order and ignores extra
 * keys. It rejects a null value at once but reports a missing key only after the object is fully
 * read. toJson always writes "ja" then "en".
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrPaymentTypeResponse_QrPaymentType_PaymentNameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrPaymentTypeResponse.QrPaymentType.PaymentName>() {

  /**
   * selectName returns 0 for "ja", 1 for "en" and -1 for anything else, and the when below
   * branches on these values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ja", "en")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ja")

  override fun fromJson(reader: JsonReader): QrPaymentTypeResponse.QrPaymentType.PaymentName {
    var ja: String? = null
    var en: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ja = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ja", "ja", reader)
        }
        1 -> {
          en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QrPaymentTypeResponse.QrPaymentType.PaymentName(
        ja = ja ?: throw Util.missingProperty("ja", "ja", reader),
        en = en ?: throw Util.missingProperty("en", "en", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, so callers that need null output must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: QrPaymentTypeResponse.QrPaymentType.PaymentName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ja")
    stringAdapter.toJson(writer, value_.ja)
    writer.name("en")
    stringAdapter.toJson(writer, value_.en)
    writer.endObject()
  }

  override fun toString(): String = buildString(69) {
    append("GeneratedJsonAdapter(").append("QrPaymentTypeResponse.QrPaymentType.PaymentName")
        .append(')')
  }
}
