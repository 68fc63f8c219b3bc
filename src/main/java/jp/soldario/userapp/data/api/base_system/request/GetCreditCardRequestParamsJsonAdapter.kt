/*
 * Converts GetCreditCardRequestParams to and from a JSON object with one GetCreditCard key and
 * delegates the nested Body to an adapter from the same Moshi instance. fromJson skips unknown
 * keys and requires the GetCreditCard value to be present and non-null. toJson writes that one
 * key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetCreditCardRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCreditCardRequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GetCreditCard")

  private val bodyAdapter: JsonAdapter<GetCreditCardRequestParams.Body> =
      moshi.adapter(GetCreditCardRequestParams.Body::class.java, emptySet(), "body")

  /**
   * Capacity 48 is 21 for the prefix, 26 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetCreditCardRequestParams").append(')')
  }

  override fun fromJson(reader: JsonReader): GetCreditCardRequestParams {
    var body: GetCreditCardRequestParams.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // The error reports the Kotlin name body next to the JSON key GetCreditCard.
             body = bodyAdapter.fromJson(reader) ?: throw unexpectedNull("body", "GetCreditCard",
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
    return GetCreditCardRequestParams(
        body = body ?: throw missingProperty("body", "GetCreditCard", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCreditCardRequestParams?) {
    // The parameter is nullable because of the JsonAdapter signature. A null value is refused here
    // rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GetCreditCard")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
