/*
 * Converts RegisterMirairoUserRequestParam to and from a JSON object with two string fields using
 * Moshi's streaming reader and writer. fromJson matches each key against a fixed options table and
 * collects the values into nullable locals. It builds the object only after the closing brace, so
 * key order in the input does not matter. toJson writes both keys in a fixed order through one
 * shared string adapter.
 */
package jp.soldario.userapp.data.api.mirairo.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class RegisterMirairoUserRequestParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterMirairoUserRequestParam>() {
  /**
   * Option indices follow this order: 0 is appKey, 1 is mirairoAuthCode, and -1 marks any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "mirairoAuthCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appKey")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "RegisterMirairoUserRequestParam" + ")"

  public override fun fromJson(reader: JsonReader): RegisterMirairoUserRequestParam {
    var appKey: String? = null
    var mirairoAuthCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a present key fails here at once, while an absent key is only
        // caught after the loop.
        0 -> appKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appKey", "appKey",
            reader)
        1 -> mirairoAuthCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mirairoAuthCode",
            "mirairoAuthCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterMirairoUserRequestParam(
        appKey = appKey ?: throw missingProperty("appKey", "appKey", reader),
        mirairoAuthCode = mirairoAuthCode ?: throw missingProperty("mirairoAuthCode",
            "mirairoAuthCode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RegisterMirairoUserRequestParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value.appKey)
    writer.name("mirairoAuthCode")
    stringAdapter.toJson(writer, value.mirairoAuthCode)
    writer.endObject()
  }
}
