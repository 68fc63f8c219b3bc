/*
 * Converts SetFcmTokenRequestParam to and from a JSON object whose only key is "SetFcmToken". The
 * value under that key is handed to the adapter Moshi supplies for SetFcmTokenParam. options and
 * bodyAdapter are built once at construction and shared by both directions.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SetFcmTokenRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetFcmTokenRequestParam>() {
  public override fun fromJson(reader: JsonReader): SetFcmTokenRequestParam {
    var _body: SetFcmTokenRequestParam.SetFcmTokenParam? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "SetFcmToken" and -1 for any other key. If the key appears twice,
      // the later body overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> _body = bodyAdapter.fromJson(reader) ?: throw
            unexpectedNull("body", "SetFcmToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so an absent key fails here as a missing property. An
    // explicit JSON null has already failed above.
    return SetFcmTokenRequestParam(
      body = _body ?: throw missingProperty("body", "SetFcmToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SetFcmTokenRequestParam?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SetFcmToken")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of "GeneratedJsonAdapter(SetFcmTokenRequestParam)", that
   * is 21 + 23 + 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SetFcmTokenRequestParam").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("SetFcmToken")

  private val bodyAdapter: JsonAdapter<SetFcmTokenRequestParam.SetFcmTokenParam> =
      moshi.adapter(SetFcmTokenRequestParam.SetFcmTokenParam::class.java, emptySet(),
      "body")
}
