/*
 * Wraps UpdateCreditCardInformationParam in a single-key envelope. Writing produces
 * {"UpdateCreditCardInformation": {...}}, and reading requires that key. The inner object is
 * handled entirely by the adapter Moshi supplies for UpdateCreditCardInformationParam, resolved
 * once at construction.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UpdateCreditCardInformationRequestParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateCreditCardInformationRequestParam>() {
  /**
   * 61 = 21 + 39 + 1 characters, matching the built string exactly.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("UpdateCreditCardInformationRequestParam").append(')')

    }

  private val options: JsonReader.Options = JsonReader.Options.of("UpdateCreditCardInformation")

  private val bodyAdapter: JsonAdapter<UpdateCreditCardInformationParam> =
      moshi.adapter(UpdateCreditCardInformationParam::class.java, emptySet(), "body")

  public override fun fromJson(reader: JsonReader): UpdateCreditCardInformationRequestParam {
    var _body: UpdateCreditCardInformationParam? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only "UpdateCreditCardInformation" gives 0. Every other key gives -1 and is skipped
      // together with its value, so extra top-level fields are tolerated.
      when (reader.selectName(options)) {
        0 -> _body = bodyAdapter.fromJson(reader) ?: throw
            unexpectedNull("body", "UpdateCreditCardInformation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateCreditCardInformationRequestParam(
      body = _body ?: throw missingProperty("body", "UpdateCreditCardInformation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateCreditCardInformationRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UpdateCreditCardInformation")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
