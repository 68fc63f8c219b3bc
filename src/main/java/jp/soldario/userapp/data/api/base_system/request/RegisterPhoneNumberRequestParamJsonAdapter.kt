/*
 * Converts RegisterPhoneNumberRequestParam to and from a JSON object whose single key
 * "RegisterPhoneNumber" wraps the body, and hands the nested object to the Body adapter obtained
 * from Moshi.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class RegisterPhoneNumberRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPhoneNumberRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("RegisterPhoneNumber")

  private val bodyAdapter: JsonAdapter<RegisterPhoneNumberRequestParam.Body> =
      moshi.adapter(RegisterPhoneNumberRequestParam.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): RegisterPhoneNumberRequestParam {
    var body: RegisterPhoneNumberRequestParam.Body? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "RegisterPhoneNumber" and -1 for any other key; on -1 the name is
      // not consumed, so skipName has to run before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          // If the key appears twice, the later body replaces the earlier one; an explicit JSON
          // null fails here, not at the missing check below.
          body = bodyAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("body",
              "RegisterPhoneNumber", reader))
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This check runs only after endObject, so key order does not matter; an input such as {}
    // fails here.
    if (body == null) {
      throw Util.missingProperty("body", "RegisterPhoneNumber", reader)
    }
    return RegisterPhoneNumberRequestParam(
        body = body
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterPhoneNumberRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RegisterPhoneNumber")
    bodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * 53 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 31 for the class name
   * and 1 for ")".
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("RegisterPhoneNumberRequestParam").append(')') }
}
