/*
 * Converts AddCreditCardBy3DSecureRequestParam to and from a JSON object holding one key,
 * AddCreditCardBy3DSecure, whose value is handed to the adapter Moshi supplies for
 * AddCreditCardBy3DSecureParam. fromJson scans the object's keys, keeps the nested value and fails
 * if that value is null or absent. toJson writes the same one-key wrapper back.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddCreditCardBy3DSecureRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCreditCardBy3DSecureRequestParam>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("AddCreditCardBy3DSecure")

  private val paramAdapter: JsonAdapter<AddCreditCardBy3DSecureParam> =
      moshi.adapter(AddCreditCardBy3DSecureParam::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): AddCreditCardBy3DSecureRequestParam {
    var param: AddCreditCardBy3DSecureParam? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for AddCreditCardBy3DSecure and -1 for any other key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          param = paramAdapter.fromJson(reader)
                  ?: throw unexpectedNull("body", "AddCreditCardBy3DSecure",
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
    // An empty object {} reaches here with param still null, so it throws a missingProperty error.
    return AddCreditCardBy3DSecureRequestParam(
        body = param ?: throw missingProperty("body", "AddCreditCardBy3DSecure", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddCreditCardBy3DSecureRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AddCreditCardBy3DSecure")
    paramAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"AddCreditCardBy3DSecureRequestParam"})"
}
